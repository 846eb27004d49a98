/*
 * Carries the plugin's lock switch as one boolean at index 0 of its parameter array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLock implements INvCameraPluginParam {
    public boolean lockOn;

    public NvCameraPluginParamLock() {

    }

    public NvCameraPluginParamLock(boolean lockOn) {
        this();
        this.lockOn = lockOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // Null input keeps lockOn unchanged; a missing or non-boolean first element makes
        // getBoolean throw JSONException.
        if (jsonArray != null) {
            this.lockOn = jsonArray.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.lockOn);
        return jsonArray;
    }
}
