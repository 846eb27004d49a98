/*
 * Splits the incoming byte stream into packets, each a 4-byte header followed by the payload
 * length the header declares. MINA's CumulativeProtocolDecoder keeps unread bytes between calls.
 * When a whole packet is present, doDecode emits it and returns true, and MINA then calls doDecode
 * again for any remaining bytes. When a packet is incomplete, it rewinds and returns false to wait
 * for more data.
 */
package com.melsatra.client.esp;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

class NvEspDecoder extends CumulativeProtocolDecoder {
    @Override
    protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        int readPos = in.position();
        NvEspProtocolPacket pkt = new NvEspProtocolPacket();
        if (in.remaining() >= NvEspNetConstant.NV_PKT_HEAD_SIZE) {
            byte[] header =new byte[NvEspNetConstant.NV_PKT_HEAD_SIZE];
            in.get(header);
            pkt.headBuf = header;
            pkt.head = new NvEspPacketHead(header);
            // An out-of-range type throws here; MINA passes the exception on to the connector's
            // exceptionCaught callback.
            NvEspNetConstant.assertProtocolIsValid(pkt.head.getHeadType());
            int payloadSize = pkt.head.getPayloadSize();
            // A packet with no payload leaves bodyBuf unset and is emitted with only its header.
            if (payloadSize == 0) {
                out.write(pkt);
                return true;
            }
            if (in.remaining() >= payloadSize) {
                byte[] body = new byte[payloadSize];
                in.get(body);
                pkt.bodyBuf = body;
                out.write(pkt);
                return true;
            } else {
                // Example: a header declares 10 bytes but only 6 have arrived, so the position
                // returns to the header start and the packet is re-parsed whole once more data
                // comes in.
                in.position(readPos);
                return false;
            }
        } else {
            in.position(readPos);
            return false;
        }
    }
}
