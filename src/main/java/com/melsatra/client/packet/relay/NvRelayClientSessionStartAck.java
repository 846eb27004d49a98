/*
 * Passes the body of packet type 246 through unchanged. doDecode stores the received array by
 * reference and doEncode returns that same array, so the body is never parsed.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvRelayClientSessionStartAck extends NetviewAbstractPacket {

    /**
     * Stays null until it is decoded or assigned, so encoding before then returns null.
     */
    public byte[] rawdata = null;

    public NvRelayClientSessionStartAck() {
        super(246);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        rawdata = packet.bodyBuf;
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return rawdata;
    }
}
