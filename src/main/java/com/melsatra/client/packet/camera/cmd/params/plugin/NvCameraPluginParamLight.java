/*
 * Carries the plugin's light switch as a single boolean, the only element of its parameter array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLight implements INvCameraPluginParam {
    public boolean lightOn;

    public NvCameraPluginParamLight() {

    }

    public NvCameraPluginParamLight(boolean lightOn) {
        this();
        this.lightOn = lightOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // A null array leaves lightOn unchanged; a missing or non-boolean element makes getBoolean
        // throw JSONException.
        if (jsonArray != null) {
            this.lightOn = jsonArray.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.lightOn);
        return jsonArray;
    }
}
