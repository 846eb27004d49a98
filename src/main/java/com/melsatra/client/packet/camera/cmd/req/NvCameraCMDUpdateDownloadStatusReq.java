/*
 * Reports a download status as P = [name, status], with name first and status second, then leaves
 * it to the base class to build the JSON.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateDownloadStatusReq extends BasicCMDUnitReq {
    public String name;
    public int status;

    public NvCameraCMDUpdateDownloadStatusReq() {
        super(10);
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray()
                .put(name).put(status);
        return super.writeToTarget();
    }
}
