/*
 * Serves as a placeholder packet bound to UNKNOWN action and direction. A single package-visible
 * INSTANCE exists because the constructor is private; it writes an empty JSON object and ignores
 * whatever it is asked to read.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import org.json.JSONException;
import org.json.JSONObject;

@INvIoTBinder(action = ENvIoTAction.UNKNOWN, direction = ENvIoTPacketDirection.UNKNOWN)
public class NvIoTUnknownPacket extends NvIoTPacket {
    static final NvIoTUnknownPacket INSTANCE = new NvIoTUnknownPacket();
    private NvIoTUnknownPacket() {
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        return JSONUtils.emptyJSONObject();
    }

    /**
     * Intentionally a no-op, so reading never fails and leaves no state.
     */
    @Override
    public void readFromTarget(JSONObject target) throws JSONException {

    }
}
