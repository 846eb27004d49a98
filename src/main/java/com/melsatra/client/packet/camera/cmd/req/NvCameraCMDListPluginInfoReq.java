/*
 * Builds the request that asks for plugin information, filtered by plugin ids and plugin types.
 * writeToTarget fills the inherited P array with exactly two nested arrays, ids first and type
 * codes second, and then lets the base class produce the JSON object.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListPluginInfoReq extends BasicCMDUnitReq {
    public List<Integer> ids;
    public Set<ENvCameraPluginType> types;

    public NvCameraCMDListPluginInfoReq() {
        super(6);
    }

    public NvCameraCMDListPluginInfoReq(List<Integer> ids, Set<ENvCameraPluginType> types) {
        this();
        this.ids = ids;
        this.types = types;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        P = new JSONArray();
        // A null id list still writes an empty array, so the type array always stays at index 1;
        // for example ids [4, 9] with no types gives P = [[4, 9], []].
        if (this.ids != null) {
            JSONArray idsA = new JSONArray();
            for (Integer id : this.ids)
                idsA.put(id);
            P.put(idsA);
        } else {
            P.put(new JSONArray());
        }

        if (this.types != null) {
            JSONArray typesA = new JSONArray();
            for (ENvCameraPluginType type : this.types) {
                typesA.put(type.getCode());
            }
            P.put(typesA);
        } else {
            P.put(new JSONArray());
        }

        return super.writeToTarget();
    }
}
