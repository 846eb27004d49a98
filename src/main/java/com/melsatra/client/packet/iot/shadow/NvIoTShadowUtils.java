/*
 * Builds the JSON body of a desired-state shadow update from any packet. makeShadow serializes the
 * packet with writeToTarget, and when getShadowKey recognizes the packet type, it nests the result
 * under that type's key before placing it under DESIRED inside STATE.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NvIoTShadowUtils {

    public static JSONObject makeShadow(NvIoTPacket packet) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject stateObject = new JSONObject();
        ENvIoTKeys key = getShadowKey(packet);
        JSONObject desirableObject = packet.writeToTarget();
        // Example: an NvIoTDeviceMotion yields STATE, then DESIRED, then MOTION, then its fields,
        // while an unrecognized packet puts its fields directly under DESIRED; a key with a null
        // or empty code is treated like no key.
        if (key != null && !StringUtils.isNullOrEmpty(key.getCode())) {
            JSONObject obj = new JSONObject();
            JSONUtils.put(obj, key.getCode(), desirableObject);
            desirableObject = obj;
        }

        JSONUtils.put(stateObject, ENvIoTKeys.DESIRED.getCode(), desirableObject);
        JSONUtils.put(root, ENvIoTKeys.STATE.getCode(), stateObject);
        return root;
    }

    /**
     * The instanceof checks also match subclasses; a null packet or any other type returns null.
     */
    public static ENvIoTKeys getShadowKey(NvIoTPacket packet) {
        if (packet == null) {
            return null;
        }

        if (packet instanceof NvIoTDeviceMotion) {
            return ENvIoTKeys.MOTION;
        }

        if (packet instanceof NvIoTDeviceLightTimer) {
            return ENvIoTKeys.LIGHT_TIMER;
        }

        if (packet instanceof NvIoTDeviceChime) {
            return ENvIoTKeys.CHIME;
        }

        return null;
    }
}
