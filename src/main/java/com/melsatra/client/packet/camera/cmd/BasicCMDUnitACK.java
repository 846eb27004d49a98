/*
 * Holds the fields of a reply unit keyed A (type), V (version), C (result code) and P (payload
 * array), and converts them to and from a JSONObject. readFromTarget overwrites only the fields
 * whose keys JSONUtils.isValid accepts and keeps the rest. writeToTarget always writes A, V and C,
 * and adds P only when it is set. The static helpers read a raw object's type and version before
 * any instance exists.
 */
package com.melsatra.client.packet.camera.cmd;

import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.common.ENvReturnResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicCMDUnitACK implements INvPacket<JSONObject, JSONException> {
    private static final String KEY_A = "A";
    private static final String KEY_P = "P";
    private static final String KEY_C = "C";
    private static final String KEY_V = "V";

    public int          A = 0;
    public int          V = 1;
    public ENvReturnResult C = ENvReturnResult.OK;
    public JSONArray    P = null;

    /**
     * Defaults the version to 1; BasicCMDUnitACKV2 passes 2 instead.
     */
    public BasicCMDUnitACK(int type) {
        this(type, 1);
    }

    public BasicCMDUnitACK(int type, int version) {
        this.A = type;
        this.V = version;
    }

    @Override
    public void readFromTarget(JSONObject packet) throws JSONException {
        if(packet != null) {
            if(JSONUtils.isValid(packet, KEY_A)) {
                this.A = packet.getInt(KEY_A);
            }
            if(JSONUtils.isValid(packet, KEY_V)) {
                // A non-integer V makes getInt throw JSONException after A has already been
                // overwritten, so a failed read can leave the object partly updated.
                this.V = packet.getInt(KEY_V);
            }
            if(JSONUtils.isValid(packet, KEY_C)) {
                // The wire value is used directly as an index into values(); a number outside the
                // enum's range gives UNKNOWN.
                int code = packet.getInt(KEY_C);
                ENvReturnResult[] results = ENvReturnResult.values();
                this.C = (code >= 0 && code < results.length) ? results[code] : ENvReturnResult.UNKNOWN;
            }
            if(JSONUtils.isValid(packet, KEY_P)) {
                this.P = packet.getJSONArray(KEY_P);
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONObject packet = new JSONObject();

        packet.put(KEY_A, this.A);
        packet.put(KEY_V, this.V);
        // Written as the ordinal so readFromTarget maps it back to the same constant: a constant
        // at ordinal 3 goes out as 3 and comes back as values()[3].
        packet.put(KEY_C, this.C.ordinal());
        if(this.P != null) {
            packet.put(KEY_P, this.P);
        }

        return packet;
    }

    public static int getType(JSONObject packet) throws JSONException {
        if(JSONUtils.isValid(packet, KEY_A)) {
            return packet.getInt(KEY_A);
        } else {
            // Returns 0, the same value as CmdUnitConstants.UNKNOWN_PACKET, when A is absent;
            // getVersion below does the same for V.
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
