/*
 * Holds the fields of a request unit keyed Q (type), V (version) and P (payload array), and
 * converts them to and from a JSONObject. Reading keeps the current value of any field whose key
 * JSONUtils.isValid does not accept. Writing always emits Q and V, and emits P only when it is
 * non-null.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicCMDUnitReq implements INvPacket<JSONObject, JSONException> {
    private static final String KEY_Q = "Q";
    private static final String KEY_P = "P";
    private static final String KEY_V = "V";
    public int      Q               = 0;
    public int      V               = 1;
    public JSONArray P              = null;

    /**
     * Version defaults to 1; BasicCMDUnitReqV2 passes 2 instead.
     */
    public BasicCMDUnitReq(int type) {
        this(type, 1);
    }

    public BasicCMDUnitReq(int type, int version) {
        this.Q = type;
        this.V = version;
    }

    public int getType() {
        return Q;
    }

    public int getVersion() {
        return V;
    }

    @Override
    public void readFromTarget(JSONObject packet) throws JSONException {
        if(packet != null) {
            if(JSONUtils.isValid(packet, KEY_Q)) {
                this.Q = packet.getInt(KEY_Q);
            }
            if(JSONUtils.isValid(packet, KEY_V)) {
                // A non-integer V makes getInt throw JSONException, leaving Q already updated from
                // this packet.
                this.V = packet.getInt(KEY_V);
            }
            if(JSONUtils.isValid(packet, KEY_P)) {
                this.P = packet.getJSONArray(KEY_P);
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONObject p = new JSONObject();
        p.put(KEY_Q, this.Q);
        p.put(KEY_V, this.V);
        if(this.P != null) {
            p.put(KEY_P, this.P);
        }
        return p;
    }

    /**
     * Static form reads Q from a raw object and returns 0 when it is absent, unlike the instance
     * getType above, which returns the stored field.
     */
    public static int getType(JSONObject packet) throws JSONException {
        if(JSONUtils.isValid(packet, KEY_Q)) {
            return packet.getInt(KEY_Q);
        } else {
            return 0;
        }
    }

    public static int getVersion(JSONObject packet) throws JSONException {
        if(JSONUtils.isValid(packet, KEY_V)) {
            return packet.getInt(KEY_V);
        } else {
            return 0;
        }
    }
}
