/*
 * Login request with packet type 6 that appends natType to the base login array.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvCameraIINATLoginReq extends NvCameraIILoginReqTpl {

    public int natType;

    public NvCameraIINATLoginReq() {
        super(6);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        super.doDecode(p);
        // Index 4 follows the four entries that the base class reads: username, password, cameraId
        // and taskType.
        this.natType = this.array.getInt(4);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        super.doEncode();
        this.array.put(this.natType);
        return this.array.toString().getBytes();
    }
}
