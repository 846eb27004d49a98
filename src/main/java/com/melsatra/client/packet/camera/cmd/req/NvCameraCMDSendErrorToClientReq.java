/*
 * Decodes an error report sent from the other side: readFromTarget takes the first element of P as
 * an integer code and maps it to an error value through parse.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.ack.ENvCameraCMDError;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSendErrorToClientReq extends BasicCMDUnitReq {
    public ENvCameraCMDError error;

    public NvCameraCMDSendErrorToClientReq() {
        super(11);
    }

    @Override
    public void readFromTarget(JSONObject source) throws JSONException {
        super.readFromTarget(source);

        // An absent or empty P leaves error as null.
        if (P == null || P.length() <= 0) return;
        int errorCode = P.getInt(0);
        error = ENvCameraCMDError.parse(errorCode);
    }
}
