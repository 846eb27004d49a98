/*
 * Carries the plugin's audio on/off switch as a single boolean at index 0 of its parameter array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamAudio implements INvCameraPluginParam {
    public boolean audioOn;

    public NvCameraPluginParamAudio() {

    }

    public NvCameraPluginParamAudio(boolean audioOn) {
        this();
        this.audioOn = audioOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // A null array leaves audioOn unchanged; a missing or non-boolean element makes getBoolean
        // throw JSONException.
        if (jsonArray != null) {
            this.audioOn = jsonArray.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.audioOn);
        return jsonArray;
    }
}
