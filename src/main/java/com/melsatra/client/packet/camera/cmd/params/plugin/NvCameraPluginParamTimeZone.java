/*
 * Wraps one integer, zone, carried as the one-element JSON array [zone]. readFromJSON reads index
 * 0 and writeToJSON writes it back.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamTimeZone implements INvCameraPluginParam {

    public NvCameraPluginParamTimeZone() {}
    
    public NvCameraPluginParamTimeZone(int timezone) {
        this();
        this.zone = timezone;
    }
    
    // [ zone ]
    public int zone;

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        // A null array leaves zone unchanged. An empty array makes getInt(0) throw JSONException.
        if (target != null) {
            this.zone = target.getInt(0);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        return new JSONArray().put(zone);
    }

}
