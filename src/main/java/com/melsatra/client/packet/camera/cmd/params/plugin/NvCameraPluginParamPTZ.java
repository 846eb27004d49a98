/*
 * Describes a pan-tilt move: an up/down flag with degrees and a left/right flag with degrees,
 * serialized as [up, upDegree, left, leftDegree]. horizontal starts a new object holding the
 * left/right part. vertical sets the up/down part on an existing object and returns it, so the two
 * chain as horizontal(true, 10).vertical(false, 5).
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraPluginParamPTZ implements INvCameraPluginParam {
    public boolean up;
    public   int      upDegree;
    public boolean left;
    public   int      leftDegree;

    public NvCameraPluginParamPTZ() {

    }

    public NvCameraPluginParamPTZ(boolean up, int upDegree, boolean left, int leftDegree) {
        this();
        this.up = up;
        this.upDegree = upDegree;
        this.left = left;
        this.leftDegree = leftDegree;
    }

    /**
     * The vertical fields stay false and 0 unless vertical is called afterwards.
     */
    public static NvCameraPluginParamPTZ horizontal(boolean left, int lrDegree) {
        NvCameraPluginParamPTZ t = new NvCameraPluginParamPTZ();
        t.left = left;
        t.leftDegree = lrDegree;
        return  t;
    }

    /**
     * Changes and returns this same object instead of making a copy.
     */
    public NvCameraPluginParamPTZ vertical(boolean up, int udDegree) {
        this.up = up;
        this.upDegree = udDegree;
        return this;
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray jsonArray) throws JSONException {
        // Reads all four positions in order. A shorter array throws JSONException part way
        // through, with the earlier fields already changed.
        if (jsonArray != null) {
            this.up = jsonArray.getBoolean(0);
            this.upDegree = jsonArray.getInt(1);
            this.left = jsonArray.getBoolean(2);
            this.leftDegree = jsonArray.getInt(3);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray jsonArray= new JSONArray();
        jsonArray.put(this.up);
        jsonArray.put(this.upDegree);
        jsonArray.put(this.left);
        jsonArray.put(this.leftDegree);
        return jsonArray;
    }
}
