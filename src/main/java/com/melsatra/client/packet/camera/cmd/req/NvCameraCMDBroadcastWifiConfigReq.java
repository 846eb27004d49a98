/*
 * Builds a request that passes 12 to BasicCMDUnitReq. Its parameter array P holds a single object
 * with key, action and value entries, rebuilt on each writeToTarget.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 12
public class NvCameraCMDBroadcastWifiConfigReq extends BasicCMDUnitReq {

    public NvCameraCMDBroadcastWifiConfigReq() {
        super(12);
    }
    
    public NvCameraCMDBroadcastWifiConfigReq(String key, String action, String value) {
        this();
        this.key    = key;
        this.action = action;
        this.value  = value;
    }
    
    String key;
    String action;
    String value;
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        JSONObject obj = new JSONObject();
        // When key is null the object is sent empty, so action and value are dropped as well.
        // org.json's put removes an entry whose value is null, so a null action or value is
        // omitted.
        if (this.key != null) {
            obj.put("key"   , this.key);
            obj.put("action", this.action);
            obj.put("value" , this.value);
        }
        // P always has exactly one element, the object, even when that object is empty.
        P.put(0, obj);
        return super.writeToTarget();
    }
}
