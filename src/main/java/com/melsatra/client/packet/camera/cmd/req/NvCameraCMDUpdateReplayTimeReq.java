/*
 * Carries one replay timestamp in both directions: writeToTarget puts it as the single element of
 * P, and readFromTarget reads it back from index 0 after the base class has parsed the source.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateReplayTimeReq extends BasicCMDUnitReq {
    public long timestamp;

    public NvCameraCMDUpdateReplayTimeReq() {
        super(4);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        P.put(timestamp);

        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject source) throws JSONException {
        super.readFromTarget(source);
        // If the base class leaves P unset, the timestamp keeps its previous value.
        if (this.P == null) return;
        timestamp = JSONUtils.getLong(this.P, 0);
    }
}
