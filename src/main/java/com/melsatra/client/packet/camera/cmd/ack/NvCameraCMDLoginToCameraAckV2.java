/*
 * Second-generation login reply carrying two strings, randString and md5String, at positions 0 and
 * 1 of P, read and written symmetrically.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDLoginToCameraAckV2 extends BasicCMDUnitACKV2 {

    public String randString;
    public String md5String;

    public NvCameraCMDLoginToCameraAckV2() {
        super(1);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P != null) {
            randString = P.getString(0);
            md5String = P.getString(1);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // Rebuilding P fixes the order as randString then md5String, matching the indices read
        // above.
        P = new JSONArray();
        P.put(randString);
        P.put(md5String);
        return super.writeToTarget();
    }
}
