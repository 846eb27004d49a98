/*
 * Channel-selection acknowledgement with packet type 0x31 and no body: decoding accepts any packet
 * and encoding produces no bytes.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvCameraIIRelaySelectChannelAck extends NetviewAbstractPacket {

    public NvCameraIIRelaySelectChannelAck() {
        super(0x31);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return null;
    }
}
