/*
 * Error reply whose first parameter is an integer code, converted through ENvCameraCMDError.parse.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NvCameraCMDSendErrorToClientAck extends BasicCMDUnitACK {

    public ENvCameraCMDError error;

    public NvCameraCMDSendErrorToClientAck() {
        super(11);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // An empty or absent P leaves error unchanged, while an unrecognized code becomes
        // UNKNOWN_ERROR.
        if(P != null && P.length() > 0) {
            error = ENvCameraCMDError.parse(P.getInt(0));
        }
    }
}
