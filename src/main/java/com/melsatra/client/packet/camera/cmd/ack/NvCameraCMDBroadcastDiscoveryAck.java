/*
 * Decodes a discovery reply: the first five positions of the parameter array P, as left by the
 * base-class read, fill the public fields in order, and nothing is written back.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastDiscoveryAck extends BasicCMDUnitACK {

    public String serialNumber;
    public String firmwareVersion;
    public String listenIP;
    public int listenPort;
    public String key;

    public NvCameraCMDBroadcastDiscoveryAck() {
        super(8);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // Without P the fields keep their current values; a P shorter than five elements makes
        // org.json throw JSONException partway through.
        if(P != null) {
            serialNumber = P.getString(0);
            firmwareVersion = P.getString(1);
            listenIP = P.getString(2);
            listenPort = P.getInt(3);
            key = P.getString(4);
        }
    }
}
