/*
 * Tells the other side the current audio direction by writing its code as the single element of P.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateAudioDirectionReq extends BasicCMDUnitReq {
    public ENvCameraAudioDirection status;

    public NvCameraCMDUpdateAudioDirectionReq() {
        super(5);
    }

    public NvCameraCMDUpdateAudioDirectionReq(ENvCameraAudioDirection status) {
        this();
        this.status = status;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // status has to be set first, because its code is read here without a null check.
        P = new JSONArray().put(status.getCode());
        return super.writeToTarget();
    }
}
