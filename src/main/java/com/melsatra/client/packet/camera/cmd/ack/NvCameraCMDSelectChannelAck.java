/*
 * Decodes a select-channel reply on the V2 base, turning each nested array in P into an
 * NvCameraChannelInfo kept in order in channels.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelAck extends BasicCMDUnitACKV2 {

    public List<NvCameraChannelInfo> channels;

    public NvCameraCMDSelectChannelAck() {
        super(3);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // channels is left as it was without P. A non-array element throws JSONException and stops
        // the read, leaving only the earlier entries in the new list.
        if(P != null) {
            channels = new ArrayList<>();
            for(int i = 0; i < P.length(); ++i) {
                final JSONArray jArray = P.getJSONArray(i);
                final NvCameraChannelInfo c = new NvCameraChannelInfo().readFromJSON(jArray);
                channels.add(c);
            }
        }
    }
}
