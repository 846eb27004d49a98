/*
 * Builds a request that passes 2 to BasicCMDUnitReq with an empty parameter array. Reading defers
 * entirely to the base.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListChannelInfoReq extends BasicCMDUnitReq {

    public NvCameraCMDListChannelInfoReq() {
        super(2);
    }
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is replaced on each write, so no parameters are sent even if P held some from an
        // earlier read.
        this.P = JSONUtils.emptyJSONArray();
        return super.writeToTarget();
    }
    
    @Override
    public void readFromTarget(JSONObject jObj) throws JSONException {
        super.readFromTarget(jObj);
    }
}
