/*
 * Heartbeat reply with no payload of its own; reading defers wholly to the base class.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDHeartBeatAck extends BasicCMDUnitACK {
    public NvCameraCMDHeartBeatAck() {
        super(15);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // Resetting P to an empty array discards any parameters left from a previous read before
        // the base write.
        P = new JSONArray();
        return super.writeToTarget();
    }
}
