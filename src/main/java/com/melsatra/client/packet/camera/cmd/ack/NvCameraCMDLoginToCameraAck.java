/*
 * Login reply on the original base with no fields; both overrides only delegate to the base class,
 * so P is neither read nor reset here.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDLoginToCameraAck extends BasicCMDUnitACK {
    public NvCameraCMDLoginToCameraAck() {
        super(1);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);

    }

    @Override
    public JSONObject writeToTarget() throws JSONException {

        return super.writeToTarget();
    }
}
