/*
 * Builds and reads a request that passes 1 to BasicCMDUnitReqV2. Its parameter array is [key,
 * random, username, ip, port, clientInfo]. The sixth element is a NvCameraCMDClientLoginInfo
 * object, which is nested on write and parsed back on read.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReqV2;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//   1
public class NvCameraCMDClientLoginReqV2 extends BasicCMDUnitReqV2 {

    public NvCameraCMDClientLoginReqV2() {
        super(1);
    }
    
    public NvCameraCMDClientLoginReqV2(String key, String username, String ip, int port) {
        this();
        this.key        = key;
        this.username   = username;
        this.ip         = ip;
        this.port       = port;
    }
        
    public String key;
    public String username;
    public String ip;
    public int    port;
    /**
     * Null until set by the caller or by readFromTarget.
     */
    public NvCameraCMDClientLoginInfo clientInfo;
    
    @Override
    public void readFromTarget(JSONObject jObj) throws JSONException {
        super.readFromTarget(jObj);
        if (P == null) return;
        // Six elements are required, one more than in the first version. If index 5 is not an
        // object, JSONUtils.getJSONObject returns null and clientInfo keeps its prior value.
        if (this.P.length() >= 6) {
            this.key        = JSONUtils.getString(this.P, 0);
            this.username   = JSONUtils.getString(this.P, 2);
            this.ip         = JSONUtils.getString(this.P, 3);
            this.port       = JSONUtils.getInt(this.P, 4);
            JSONObject jClientInfo = JSONUtils.getJSONObject(P, 5);
            if (jClientInfo != null) {
                clientInfo = new NvCameraCMDClientLoginInfo();
                clientInfo.readFromTarget(jClientInfo);
            }
        }
    }
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // A new Random seeded with the current time supplies an int, widened to long, that is
        // placed at index 1 and not read back.
        long rand = new Random(System.currentTimeMillis()).nextInt();
        this.P = new JSONArray().put(key).put(rand).put(username).put(ip).put(port);
        // Index 5 is always written, as an empty object when clientInfo is null, so the
        // six-element layout the read side requires always holds.
        JSONObject jClientInfo = JSONUtils.emptyJSONObject();
        if (this.clientInfo != null) jClientInfo = this.clientInfo.writeToTarget();
        P.put(jClientInfo);
        return super.writeToTarget();
    }
}
