/*
 * Reads a request that passes 9 to BasicCMDUnitReq, whose parameter array P holds a device id
 * followed by an SSID.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastWiFiConfigSucceedReq extends BasicCMDUnitReq {

    public NvCameraCMDBroadcastWiFiConfigSucceedReq() {
        super(9);
    }
    
    // params
    public String deviceID;
    public String ssid;

    @Override
    public void readFromTarget(JSONObject jObj) throws JSONException {
        super.readFromTarget(jObj);
        // The base read fills P. Without P both fields keep their prior values. Each index is read
        // only if it exists, so a one-element array sets deviceID alone.
        if (P == null) return;
        int l = P.length();
        if (l > 0) {
            this.deviceID = P.getString(0);
        }
        if (l > 1) {
            this.ssid = P.getString(1);
        }
    }
    
    
}
