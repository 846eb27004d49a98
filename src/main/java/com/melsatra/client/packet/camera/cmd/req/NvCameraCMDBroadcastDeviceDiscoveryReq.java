/*
 * Builds a request that passes 8 to BasicCMDUnitReq, with a parameter array P listing device ids.
 * writeToTarget rebuilds P from ids on every call and then lets the base serialize the request.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDBroadcastDeviceDiscoveryReq extends BasicCMDUnitReq {

    public NvCameraCMDBroadcastDeviceDiscoveryReq() {
        super(8);
    }
    
    public NvCameraCMDBroadcastDeviceDiscoveryReq(List<String> ids) {
        this();
        this.ids = ids;
    }
    
    public List<String> ids;
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is replaced, not appended to, so repeated writes do not duplicate ids. A null ids list
        // sends an empty array.
        P = new JSONArray();
        if (this.ids != null) {
            for (String id : this.ids) {
                P.put(id);
            }
        }
        return super.writeToTarget();
    }
    

}
