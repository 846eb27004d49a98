/*
 * Decodes the second-generation discovery reply from the positional array P left by the base-class
 * read. Positions 0 to 4 give identity and address. Position 5 is a nested array of four booleans,
 * then an SSID string, then an integer. Positions 6 to 8 are optional and are read only when P is
 * long enough. Any JSONException is logged and swallowed, so callers never see a parse failure.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;
import com.melsatra.client.utils.Throwables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraCMDBroadcastDiscoveryAckV2 extends BasicCMDUnitACKV2 {

    private static final Logger LOG = LoggerFactory.getLogger(NvCameraCMDBroadcastDiscoveryAckV2.class.getSimpleName());
    public String deviceID;
    public String version;
    public String listenIP;
    public int listenPort;
    public String key;
    public boolean audio;
    public boolean flip;
    public boolean light;
    public boolean sdcard;
    public String wifiSSID;
    public int wifiSL;
    public String ability;
    public String offlineToken;
    public int clientVersion;

    public NvCameraCMDBroadcastDiscoveryAckV2() {
        super(8);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // A failure partway through leaves the earlier fields set and the later ones unchanged;
        // for example, a missing position 5 still leaves deviceID through key filled.
        try {
            if (P != null && P.length() > 0) {
                deviceID = P.getString(0);
                version = P.getString(1);
                listenIP = P.getString(2);
                listenPort = P.getInt(3);
                key = P.getString(4);
                
                final JSONArray jb = P.getJSONArray(5);
                audio = jb.getBoolean(0);
                flip = jb.getBoolean(1);
                light = jb.getBoolean(2);
                sdcard = jb.getBoolean(3);
                wifiSSID = jb.getString(4);
                wifiSL = jb.getInt(5);
                
                // Each optional slot is gated on length, so a seven-element P sets ability but
                // leaves clientVersion and offlineToken as they were.
                if (P.length() > 6) {
                    final JSONObject jo = P.getJSONObject(6);
                    if (null!=jo) {
                        ability = jo.toString();
                    }
                }
                
                if (P.length() > 7) {
                    clientVersion = P.getInt(7);
                }
                
                if (P.length() > 8) {
                    offlineToken = P.getString(8);
                }
            }
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }
}
