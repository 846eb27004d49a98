/*
 * Sends a set of plugin settings, each already formed as a JSONArray, by copying them in order
 * into P before the base class builds the JSON.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSetPluginInfoReq extends BasicCMDUnitReq {
    List<JSONArray> plugins;

    public NvCameraCMDSetPluginInfoReq() {
        super(7);
    }

    public NvCameraCMDSetPluginInfoReq(List<JSONArray> plugins) {
        this();
        this.plugins = plugins;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        // plugins must be set before writing; an empty list gives an empty P.
        for (JSONArray pluginInfo : plugins) {
            P.put(pluginInfo);
        }

        return super.writeToTarget();
    }
}
