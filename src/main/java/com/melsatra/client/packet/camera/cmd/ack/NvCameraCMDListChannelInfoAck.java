/*
 * Decodes a list-channel reply in which each element of P is itself an array describing one
 * channel. Each array becomes an NvCameraChannelInfo, kept in order in channels.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDListChannelInfoAck extends BasicCMDUnitACK {

    public List<NvCameraChannelInfo> channels;
    public NvCameraCMDListChannelInfoAck() {
        super(2);
    }

    @Override
    public void readFromTarget(JSONObject jsonObject) throws JSONException {
        super.readFromTarget(jsonObject);
        // Without P, channels keeps its earlier value, which is null on a fresh object. An element
        // that is not an array makes getJSONArray throw and aborts the whole read.
        if(P != null) {
            channels = new ArrayList<>(P.length());
            for(int i = 0; i < P.length(); ++i) {
                final JSONArray jsonArray = P.getJSONArray(i);
                final NvCameraChannelInfo info = new NvCameraChannelInfo().readFromJSON(jsonArray);
                channels.add(info);
            }
        }
    }
}
