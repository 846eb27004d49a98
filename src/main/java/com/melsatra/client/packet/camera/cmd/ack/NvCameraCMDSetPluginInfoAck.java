/*
 * Set-plugin reply with no parameters of its own; reading only runs the base read.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSetPluginInfoAck extends BasicCMDUnitACK {

    public NvCameraCMDSetPluginInfoAck() {
        super(7);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is reset to an empty array so that a write never carries parameters left from an
        // earlier read.
        P = new JSONArray();
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P == null) { }

    }
}
