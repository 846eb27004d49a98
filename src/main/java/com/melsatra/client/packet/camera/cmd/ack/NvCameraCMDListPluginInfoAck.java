/*
 * Converts between P and a list of NvCameraPluginInfo, one nested array per plugin, in both
 * directions: readFromTarget builds plugins through NvCameraPluginInfo.create, and writeToTarget
 * serializes each one with writeToJSON.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListPluginInfoAck extends BasicCMDUnitACK {

    public List<NvCameraPluginInfo> plugins;

    public NvCameraCMDListPluginInfoAck() {
        super(6);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // A null P leaves plugins untouched, while an empty P gives an empty list.
        if(P != null) {
            plugins = new ArrayList<>(P.length());
            for(int i = 0; i < P.length(); ++i) {
                final NvCameraPluginInfo plugin = NvCameraPluginInfo.create(P.getJSONArray(i));
                plugins.add(plugin);
            }
        }
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        // P is always replaced first, so a null or empty plugins list leaves P as an empty array
        // before the base write.
        P = new JSONArray();
        if(plugins != null && !plugins.isEmpty()) {
            for(int i = 0, size = plugins.size(); i < size; ++i) {
                final JSONArray array = plugins.get(i).writeToJSON();
                P.put(array);
            }
        }
        return super.writeToTarget();
    }
}
