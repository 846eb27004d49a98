/*
 * Splits a TCP byte stream into packets, each a 16-byte header followed by a body whose length the
 * header gives. It builds on MINA's cumulative decoder: returning false keeps unread bytes and
 * waits for more data, and returning true lets MINA call again for the next packet. For example, a
 * header declaring 100 bytes with only 50 received rewinds to the header start and waits until all
 * 116 bytes are present.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NetviewPacketHead;
import com.melsatra.client.packet.common.NvNetConstant;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

class NvMINADecoderTCP extends CumulativeProtocolDecoder {
    public final String tag;

    public NvMINADecoderTCP(String tag) {
        this.tag = tag;
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        int pos = in.position();
        if (in.remaining() < 16) {
            in.position(pos);
            return false;
        }

        NvProtocolPacket pkt = new NvProtocolPacket();
        byte[] head = new byte[16];
        in.get(head);
        pkt.headBuf = head;
        pkt.head = new NetviewPacketHead(head);
        NvNetConstant.assertProtocolIsValid(pkt.head.getHeadType());

        int bodySize = pkt.head.getHeadSize();
        // A size outside 0 to 65535 throws instead of waiting, since such a header cannot be
        // framed.
        if (bodySize < 0 || bodySize > 65535) {
            throw new IllegalArgumentException("Pkt head size invalid:" + bodySize);
        }
        if (bodySize == 0) {
            out.write(pkt);
            return true;
        } else if (in.remaining() >= bodySize){
            byte[] buf = new byte[bodySize];
            in.get(buf);
            pkt.setBody(buf);
            out.write(pkt);
            return true;
        } else {
            in.position(pos);
            return false;
        }
    }
}
