/*
 * Builds a request that passes 13 to BasicCMDUnitReqV2. Its parameter array is [taskType ordinal,
 * [[mediaType ordinal, value], ...]], built from the task type and the media type map on each
 * writeToTarget.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReqV2;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 13
public class NvCameraCMDCloseChannelReq extends BasicCMDUnitReqV2 {

    public NvCameraCMDCloseChannelReq() {
        super(13);
    }
    
    public NvCameraCMDCloseChannelReq(ENvMediaChannelTaskType taskType, Map<ENvMediaChannelMediaType, Integer> mediaTypeMap) {
        this();
        this.taskType = taskType;
        this.mediaTypes  = mediaTypeMap;
    }

    // params
    public ENvMediaChannelTaskType taskType;
    public Map<ENvMediaChannelMediaType, Integer> mediaTypes;
    
    @Override
    public JSONObject writeToTarget() throws JSONException {
        // [ taskType, [[mediaType, value], ...] ]
        JSONArray P2 = new JSONArray();
        // A null map sends an empty inner array. Pairs follow the map's keySet iteration order.
        // Enum ordinals are sent, so reordering either enum's constants changes the values on the
        // wire.
        if (mediaTypes != null) {
            for (ENvMediaChannelMediaType t : mediaTypes.keySet()) {
                P2.put(new JSONArray().put(t.ordinal()).put(mediaTypes.get(t)));
            }
        }
        // taskType must be non-null. For example, a task ordinal of 2 with a single entry of
        // ordinal 0 mapped to 1 gives [2, [[0, 1]]].
        P = new JSONArray().put(taskType.ordinal()).put(P2);
        return super.writeToTarget();
    }
    
}
