/*
 * Audio-direction reply with no parameters; reading only runs the base read, and writing empties P
 * first.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateAudioDirectionAck extends BasicCMDUnitACK {

    public NvCameraCMDUpdateAudioDirectionAck() {
        super(5);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // Clearing P keeps parameters from a previous read out of what the base write sees.
        P = new JSONArray();
        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P == null) { }

    }
}
