/*
 * Channel-selection request with packet type 0x35 whose body is just the session id as produced by
 * NetviewType.int2byte.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.utils.NetviewType;

public class NvCameraIIRelaySelectChannelReq extends NetviewAbstractPacket {

    public int sid;
    public NvCameraIIRelaySelectChannelReq() {
        super(0x35);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // Only a 4-byte body is accepted; any other length returns false and leaves sid untouched.
        if (p.bodyBuf.length != 4) {
            return false;
        }
        this.sid = NetviewType.byte2int(p.bodyBuf);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        return NetviewType.int2byte(this.sid);
    }
}
