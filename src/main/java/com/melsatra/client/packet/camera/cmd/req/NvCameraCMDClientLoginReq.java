/*
 * Builds and reads a request that passes 1 to BasicCMDUnitReq. Its parameter array P is laid out
 * as [key, random, username, ip, port]. writeToTarget fills P in that order and readFromTarget
 * reads the same indices back, skipping index 1.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//  1
public class NvCameraCMDClientLoginReq extends BasicCMDUnitReq {

    public NvCameraCMDClientLoginReq() {
        super(1);
    }
    
    public NvCameraCMDClientLoginReq(String key, String username, String ip, int port) {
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
    
    @Override
    public void readFromTarget(JSONObject jObj) throws JSONException {
        super.readFromTarget(jObj);
        if (P == null) return;
        // With fewer than five parameters every field keeps its prior value. Index 1, the random
        // value, is not read back.
        if (this.P.length() >= 5) {
            this.key        = JSONUtils.getString(this.P, 0);
            this.username   = JSONUtils.getString(this.P, 2);
            this.ip         = JSONUtils.getString(this.P, 3);
            this.port       = JSONUtils.getInt(this.P, 4);
        }
    }
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // A new Random seeded with the current time supplies an int, widened to long, that is
        // placed at index 1.
        long rand = new Random(System.currentTimeMillis()).nextInt();
        // This order must match the indices used in readFromTarget: 0 key, 2 username, 3 ip, 4
        // port.
        this.P = new JSONArray().put(key).put(rand).put(username).put(ip).put(port);
        return super.writeToTarget();
    }
}
