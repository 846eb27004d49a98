/*
 * Login request with packet type 14 whose body is exactly the base login array [username,
 * password, cameraId, taskType], with nothing appended.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvCameraIILANLoginReq extends NvCameraIILoginReqTpl {

    public NvCameraIILANLoginReq() {
        super(14);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        super.doDecode(p);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        super.doEncode();
        // super.doEncode() fills the array but returns no bytes itself, so serialisation happens
        // here.
        return this.array.toString().getBytes();
    }
}
