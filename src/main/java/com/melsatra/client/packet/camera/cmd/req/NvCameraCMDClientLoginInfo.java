/*
 * Carries client details as a JSON object keyed model, sv, ucid, cv and udid. readFromTarget
 * copies each present key into its field, and writeToTarget rebuilds the object from the fields.
 * NvCameraCMDClientLoginReqV2 nests this object in its parameters.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDClientLoginInfo implements INvPacket<JSONObject, JSONException> {

    public String model;
    public String sv; // system version
    public String ucid; // client unique name
    public String cv; // client name or version
    public String udid; // unique device id
    
    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        // A null object leaves every field untouched. Each key is copied only when
        // JSONUtils.isValid accepts it, so absent keys keep their prior values.
        if (target == null) return;
        if (JSONUtils.isValid(target, "model")) {
            model = target.getString("model");
        }
        if (JSONUtils.isValid(target, "sv")) {
            sv = target.getString("sv");
        }
        if (JSONUtils.isValid(target, "ucid")) {
            ucid = target.getString("ucid");
        }
        if (JSONUtils.isValid(target, "cv")) {
            cv = target.getString("cv");
        }
        if (JSONUtils.isValid(target, "udid")) {
            udid = target.getString("udid");
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // org.json's put removes a key whose value is null, so unset fields are absent from the
        // output rather than written as null.
        return new JSONObject().put("model", model).put("sv", sv).put("ucid", ucid).put("cv", cv).put("udid", udid);
    }

}
