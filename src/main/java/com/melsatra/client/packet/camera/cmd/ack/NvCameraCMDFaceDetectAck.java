/*
 * Carries a face rectangle as four floats, x, y, width and height, which round-trip through
 * positions 0 to 3 of P.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDFaceDetectAck extends BasicCMDUnitACK {
    public float x;
    public float y;
    public float width;
    public float height;
    public NvCameraCMDFaceDetectAck() {
        super(14);
    }

    public NvCameraCMDFaceDetectAck(float x, float y, float width, float height) {
        this();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        if(P != null) {
            // org.json reads numbers as double, so each value is narrowed to float and may lose
            // precision.
            x = (float)P.getDouble(0);
            y = (float)P.getDouble(1);
            width = (float)P.getDouble(2);
            height = (float)P.getDouble(3);
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is rebuilt before the base write, so repeated writes never accumulate values and the
        // order always stays x, y, width, height.
        P = new JSONArray();
        P.put(x);
        P.put(y);
        P.put(width);
        P.put(height);
        return super.writeToTarget();
    }
}
