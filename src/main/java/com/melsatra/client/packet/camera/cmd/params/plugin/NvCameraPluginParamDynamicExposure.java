/*
 * Carries two exposure values as doubles, width first and height second, in a two-element
 * parameter array that read and write use in the same order.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamDynamicExposure implements INvCameraPluginParam {
    public double wExposure;
    public double hExposure;

    public NvCameraPluginParamDynamicExposure() {

    }

    public NvCameraPluginParamDynamicExposure(double wExposure, double hExposure) {
        this();
        this.wExposure = wExposure;
        this.hExposure = hExposure;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // Null input keeps both values. An array with fewer than two elements makes getDouble
        // throw JSONException after wExposure may already have been set.
        if (jsonArray != null) {
            this.wExposure = jsonArray.getDouble(0);
            this.hExposure = jsonArray.getDouble(1);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.wExposure);
        jsonArray.put(this.hExposure);
        return jsonArray;
    }
}
