package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the camera for the face it detects (command 14); the camera answers with
 * NvCameraCMDFaceDetectAck and its rectangle.
 */
public class NvCameraCMDFaceDetectReq extends BasicCMDUnitReq {

    public NvCameraCMDFaceDetectReq() {
        super(14);
    }

    /**
     * The request carries no parameters, so P is an empty array.
     */
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // Reset on every call, before super.writeToTarget, so any P set earlier is replaced by an
        // empty array.
        this.P = new JSONArray();
        return super.writeToTarget();
    }
}
