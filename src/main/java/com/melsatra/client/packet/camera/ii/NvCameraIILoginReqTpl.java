/*
 * Adds cameraId at index 2 and taskType at index 3 to the username/password JSON array of
 * NvCameraIIPacketTpl. Subclasses serialise the array after calling this doEncode and may append
 * more entries.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvProtocolPacket;

public abstract class NvCameraIILoginReqTpl extends NvCameraIIPacketTpl {

    public String cameraId;
    public int taskType;

    public NvCameraIILoginReqTpl(int type) {
        super(type);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // The base call must run first because it parses the body into the array read below.
        super.doDecode(p);
        this.cameraId = this.array.getString(2);
        this.taskType = this.array.getInt(3);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        super.doEncode();
        this.array.put(this.cameraId).put(this.taskType);
        return this.array.toString().getBytes();
    }
}
