/*
 * Decodes a Wi-Fi configuration success reply into a device ID and an SSID taken from the first
 * two slots of P.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastWiFiConfigSucceedAck extends BasicCMDUnitACK {

    public String deviceID;
    public String ssid;

    public NvCameraCMDBroadcastWiFiConfigSucceedAck() {
        super(9);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);

        if(P == null) { return; }

        // Each slot is read only if present, so a one-element P sets deviceID and leaves ssid
        // unchanged.
        final int len = P.length();

        if(len > 0) {
            deviceID = P.getString(0);
        }

        if(len > 1) {
            ssid = P.getString(1);
        }
    }

}
