/*
 * Decodes a Wi-Fi configuration reply whose first parameter is an object with optional config and
 * system sections. Each key is copied only when JSONUtils.isValid accepts it, so an absent key
 * leaves its field unchanged instead of throwing.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastWiFiConfigAck extends BasicCMDUnitACK {

    public int configVer;
    public String keyid;
    public String keysecret;
    public String listenIP;
    public int    listenPort;
    public String deviceID;
    public String localKey;
    public String version;

    public NvCameraCMDBroadcastWiFiConfigAck() {
        super(12);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);

        // isNull(0) is true both for a missing slot and for an explicit JSON null, so an empty P
        // or [null] leaves every field unset.
        if(P != null && !P.isNull(0)) {
            final JSONObject jo = P.getJSONObject(0);

            if(JSONUtils.isValid(jo, "config")) {
                final JSONObject c = jo.getJSONObject("config");
                
                if(JSONUtils.isValid(c, "ver"))  { configVer = c.getInt("ver"); }
                if(JSONUtils.isValid(c, "keyid"))  { keyid = c.getString("keyid"); }
                if(JSONUtils.isValid(c, "keysecret"))  { keysecret = c.getString("keysecret"); }
            }
            
            if (JSONUtils.isValid(jo, "system")) {
                final JSONObject system = jo.getJSONObject("system");
                
                // The system section's ver feeds version, separate from config's ver in configVer,
                // and sn feeds deviceID.
                if(JSONUtils.isValid(system, "ip"))  { listenIP = system.getString("ip"); }
                if(JSONUtils.isValid(system, "port"))  { listenPort = system.getInt("port"); }
                if(JSONUtils.isValid(system, "lkey"))  { localKey = system.getString("lkey"); }
                if(JSONUtils.isValid(system, "ver"))  { version = system.getString("ver"); }
                if(JSONUtils.isValid(system, "sn"))  { deviceID = system.getString("sn"); }
            }
        }
    }
}
