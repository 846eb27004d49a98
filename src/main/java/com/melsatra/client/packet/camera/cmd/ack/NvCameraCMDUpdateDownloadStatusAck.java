/*
 * Download-status reply with no fields. Unlike the other empty acks here, writeToTarget leaves P
 * untouched, so whatever the last read set is passed on to the base write.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDUpdateDownloadStatusAck extends BasicCMDUnitACK {

    public NvCameraCMDUpdateDownloadStatusAck() {
        super(10);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P == null) { }

    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        return super.writeToTarget();
    }
}
