/*
 * Carries the plugin's flip switch as one boolean stored at index 0 of its parameter array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamFlip implements INvCameraPluginParam{
    public boolean flipOn;

    public NvCameraPluginParamFlip() {

    }

    public NvCameraPluginParamFlip(boolean flipOn) {
        this();
        this.flipOn = flipOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // Null input keeps flipOn as it is; a missing or non-boolean element makes getBoolean
        // throw JSONException.
        if (jsonArray != null) {
            this.flipOn = jsonArray.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.flipOn);
        return jsonArray;
    }
}
