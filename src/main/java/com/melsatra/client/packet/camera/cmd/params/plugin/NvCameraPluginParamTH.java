/*
 * Holds two integers, t and h, exchanged as the JSON array [t, h]. readFromJSON reads index 0 into
 * t and index 1 into h, and writeToJSON writes them back in that order.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamTH implements INvCameraPluginParam {

    public NvCameraPluginParamTH() {}
    
    public NvCameraPluginParamTH(int T, int H) {
        this();
        this.t = T;
        this.h = H;
    }
    
    public int t;
    public int h;
    
    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        // A null array keeps the prior values. A missing index makes getInt throw JSONException.
        if (target != null) {
            this.t = target.getInt(0);
            this.h = target.getInt(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        return new JSONArray().put(t).put(h);
    }

}
