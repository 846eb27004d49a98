/*
 * Turns an outgoing packet into one buffer holding its raw header bytes followed by its body, if
 * any. Packets with no parsed head are skipped and nothing is written for them.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

class NvMINAEncoderTCP extends ProtocolEncoderAdapter {
    public final String tag;

    public NvMINAEncoderTCP(String tag) {
        this.tag = tag;
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        NvProtocolPacket pkt = (NvProtocolPacket) message;
        if (pkt.head == null ) {
            return;
        }
        // Sized from the header's declared body length, so 100 gives 116 bytes. Auto-expand lets a
        // longer body still fit. headBuf is written as stored, so it has to agree with head.
        IoBuffer buf = IoBuffer.allocate(16 + pkt.head.getHeadSize())
                .setAutoExpand(true)
                .put(pkt.headBuf);
        if (pkt.bodyBuf != null) {
            buf.put(pkt.bodyBuf);
        }
        // Flipping sets the limit to the bytes written, so only those are sent.
        buf.flip();
        out.write(buf);
    }
}
