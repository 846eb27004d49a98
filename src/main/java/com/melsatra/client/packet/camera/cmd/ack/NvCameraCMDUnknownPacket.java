/*
 * Placeholder packet for unrecognized replies: it ignores any input and always writes a new object
 * with keys A, Q and V all set to 0.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.INvPacket;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUnknownPacket implements INvPacket<JSONObject, JSONException> {
    @Override
    public JSONObject writeToTarget() throws JSONException {
        return new JSONObject()
        .put("A", 0)
        .put("Q", 0)
        .put("V", 0);
    }
    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException { }
}
