/*
 * Turns an NvEspProtocolPacket into bytes by writing its raw header array and then its body, if
 * any. Packets without a parsed head are silently dropped.
 */
package com.melsatra.client.esp;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

class NvEspEncoder extends ProtocolEncoderAdapter {
    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
        NvEspProtocolPacket pkt = (NvEspProtocolPacket) message;
        if (pkt.head == null) {
            return;
        }
        // The head is used only for sizing; the bytes written come from headBuf, so headBuf must
        // hold the header. Auto-expand lets a body longer than the declared size still fit.
        IoBuffer buf = IoBuffer.allocate(pkt.head.getPayloadSize() + NvEspNetConstant.NV_PKT_HEAD_SIZE).setAutoExpand(true);
        buf.put(pkt.headBuf);
        if (pkt.bodyBuf != null) {
            buf.put(pkt.bodyBuf);
        }
        // Flip switches the buffer from filling to reading, so MINA sends exactly the bytes just
        // put in.
        buf.flip();
        out.write(buf);
    }
}
