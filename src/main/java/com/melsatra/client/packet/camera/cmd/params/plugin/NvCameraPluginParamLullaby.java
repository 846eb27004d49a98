/*
 * Selects a lullaby song for the plugin, stored on the wire as the song's integer code in a
 * one-element array.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamLullaby implements INvCameraPluginParam {
    public ENvCameraPluginLullabyName name;

    public NvCameraPluginParamLullaby() {

    }

    public NvCameraPluginParamLullaby(ENvCameraPluginLullabyName name) {
        this();
        this.name = name;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null) {
            // Unrecognized codes become SONG1 through parse.
            this.name = ENvCameraPluginLullabyName.parse(jsonArray.getInt(0));
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        // name must be set before writing; the no-argument constructor leaves it null, and calling
        // getCode on null throws NullPointerException.
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.name.getCode());
        return jsonArray;
    }
}
