/*
 * Audio on/off request with packet type 0x93 whose JSON array body is [username, password,
 * cameraID, audioOn]; NvCameraIIPacketTpl handles the first two entries.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

public class NvCameraIIAudioControlReq extends NvCameraIIPacketTpl {
    public String cameraID;
    public boolean audioOn;

    public NvCameraIIAudioControlReq() {
        super(0x93);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        if (!super.doDecode(p)) {
            return false;
        }
        cameraID  = array.getString(2);
        audioOn   = array.getBoolean(3);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        // The base call must run first because it creates the array holding username and password,
        // and the two fields here are appended after them.
        super.doEncode();
        array.put(cameraID);
        array.put(audioOn);
        return array.toString().getBytes();
    }
}
