/*
 * Carries a time-sync setting as the two-element JSON array [autosync, millsFromEpoch].
 * readFromJSON fills the fields from those indices, and writeToJSON emits them in the same order,
 * so the two methods round-trip.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamSyncTime implements INvCameraPluginParam {

    public NvCameraPluginParamSyncTime() {}
    public NvCameraPluginParamSyncTime(long timestamp, boolean autosync) {
        this();
        this.millsFromEpoch  = timestamp;
        this.autosync        = autosync;
    }
    
    // [ autosync, millsFromEpoch ]
    public long    millsFromEpoch;     // in UTC time
    public boolean autosync;


    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        // A null array leaves both fields unchanged. An array shorter than two elements makes
        // getBoolean or getLong throw JSONException.
        if (target != null) {
            this.autosync       = target.getBoolean(0);
            this.millsFromEpoch = target.getLong(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        return new JSONArray().put(autosync).put(millsFromEpoch);
    }
}
