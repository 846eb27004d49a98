/*
 * Builds a request that passes 15 to BasicCMDUnitReq and always carries an empty parameter array.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDHeartBeatReq extends BasicCMDUnitReq {

    public NvCameraCMDHeartBeatReq() {
        super(15);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is reset on each write, so parameters from an earlier read are never sent.
        this.P = new JSONArray();
        return super.writeToTarget();
    }
    
}
