/*
 * Wraps one integer, volume, carried as the one-element JSON array [volume]. readFromJSON reads
 * index 0 and writeToJSON writes it back.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamVolume implements INvCameraPluginParam {

    public NvCameraPluginParamVolume() {}
    public NvCameraPluginParamVolume(int volume) {
        this();
        this.volume = volume;
    }
    
    // [ volume ]
    public int volume;
    
    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        // A null array leaves volume unchanged. An empty array makes getInt(0) throw
        // JSONException.
        if (target != null) {
            this.volume = target.getInt(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        return new JSONArray().put(volume);
    }

}
