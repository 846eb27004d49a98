/*
 * Replay-time reply with no parameters; reading only runs the base read, and writing starts from
 * an empty P.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateReplayTimeAck extends BasicCMDUnitACK {

    public NvCameraCMDUpdateReplayTimeAck() {
        super(4);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // A new empty P replaces any earlier array, so the base write sees no stale parameters.
        P = new JSONArray();
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P == null) { }

    }
}
