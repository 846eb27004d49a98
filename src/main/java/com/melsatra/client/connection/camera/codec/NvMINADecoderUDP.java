/*
 * Decodes at most one packet per call: a 16-byte header, then a body of the size it declares. A
 * packet with a body is transport-decrypted before it is emitted, while a header-only packet is
 * emitted as read. finishDecode and dispose do nothing because no state is held between calls.
 */
package com.melsatra.client.connection.camera.codec;

import com.melsatra.client.packet.common.NvProtocolPacket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * Not cumulative: a frame split across reads is never rebuilt. Leftover bytes that make no whole
 * frame are skipped, so decode always consumes what it is given.
 */
class NvMINADecoderUDP implements ProtocolDecoder {
    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
        if (in.remaining() >= 16) {
            in.mark();

            byte[] head = new byte[16];
            in.get(head, 0, 16);
            final NvProtocolPacket pkt = new NvProtocolPacket(head);
            int size = pkt.head.getHeadSize();
            // Sizes outside 0 to 65535 throw rather than being skipped.
            if (size < 0 || size > 65535) {
                throw new IllegalArgumentException("Pkt head size invalid:" + size);
            }

            if (size == 0) {
                out.write(pkt);

            } else if (in.remaining() >= size) {
                byte[] buf = new byte[size];
                in.get(buf, 0, size);
                pkt.setBody(buf);
                pkt.doTransportDecrypt();
                out.write(pkt);

            } else {
                // For example, a header declaring 40 bytes followed by only 30 is dropped whole,
                // and nothing is emitted.
                in.position(in.limit());
            }
        } else {
            in.position(in.limit());
        }
    }
    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) throws Exception {
    }
    @Override
    public void dispose(IoSession session) throws Exception {
    }
}
