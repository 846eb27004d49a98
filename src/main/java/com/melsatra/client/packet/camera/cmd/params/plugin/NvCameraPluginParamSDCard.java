/*
 * Carries the plugin's SD card switch as a single boolean at index 0 of its parameter array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamSDCard implements INvCameraPluginParam{
    public boolean sdCardOn;

    public NvCameraPluginParamSDCard() {

    }

    public NvCameraPluginParamSDCard(boolean sdCardOn) {
        this();
        this.sdCardOn = sdCardOn;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // A null array leaves sdCardOn unchanged; a missing or non-boolean element makes
        // getBoolean throw JSONException.
        if (jsonArray != null) {
            this.sdCardOn = jsonArray.getBoolean(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.sdCardOn);
        return jsonArray;
    }
}
