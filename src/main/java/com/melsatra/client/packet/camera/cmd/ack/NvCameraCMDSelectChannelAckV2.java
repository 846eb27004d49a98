/*
 * The same select-channel decoding as the V2-based class, but built on BasicCMDUnitACK: each
 * nested array in P becomes one NvCameraChannelInfo in channels.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelAckV2 extends BasicCMDUnitACK {

    public List<NvCameraChannelInfo> channels;

    public NvCameraCMDSelectChannelAckV2() {
        super(3);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // A fresh list is made on every read, so reading twice replaces the entries rather than
        // appending; without P, channels keeps its previous value.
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
