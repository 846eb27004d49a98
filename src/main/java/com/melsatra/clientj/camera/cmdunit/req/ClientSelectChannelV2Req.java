/*
 * Builds the JSON request that picks a camera channel task, a set of media types each mapped to an
 * integer, and a time window. writeToJSON encodes the enums by ordinal and places the payload
 * array in the inherited P before handing off to the base serializer. For example, task ordinal 1,
 * media ordinal 0 mapped to 2, start 100 and end 0 give [1,[[0,2]],[100,0]].
 */
package com.melsatra.clientj.camera.cmdunit.req;

import com.melsatra.clientj.camera.cmdunit.BasicCMDUnitReq;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.shade.org.json.JSONArray;
import com.melsatra.clientj.shade.org.json.JSONObject;

import java.util.Map;

public class ClientSelectChannelV2Req  extends BasicCMDUnitReq {
    public NVCameraChannelInfo.NVMediaChannelTaskType taskType;
    public Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes;
    public long startTime = 0;
    /**
     * The three-argument constructor leaves this at 0, so that form always sends an end time of 0.
     */
    public long endTime = 0;
    
    public ClientSelectChannelV2Req() {
        Q = 3;
        V = 2;
    }
    
    public ClientSelectChannelV2Req(NVCameraChannelInfo.NVMediaChannelTaskType taskType, Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes,
                                    long startTime) {
        // Calling this() first applies the base settings to every constructor.
        this();
        this.taskType   = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime  = startTime;
    }
    
    public ClientSelectChannelV2Req(NVCameraChannelInfo.NVMediaChannelTaskType taskType, Map<NVCameraChannelInfo.NVMediaChannelMediaType, Integer> mediaTypes,
                                    long startTime, long endTime) {
        this();
        this.taskType   = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime  = startTime;
        this.endTime    = endTime;
    }

    @Override
    public JSONObject writeToJSON() {
        JSONArray dataOfMediaTypes = new JSONArray();
        // A null map yields an empty inner array rather than an error, and pairs follow the map's
        // keySet iteration order.
        if(mediaTypes != null) {
            for(NVCameraChannelInfo.NVMediaChannelMediaType key : mediaTypes.keySet()) {
                JSONArray v = new JSONArray();
                // Wire values are enum ordinals, so reordering NVMediaChannelMediaType changes
                // what is sent.
                v.put(key.ordinal()).put(mediaTypes.get(key));
                dataOfMediaTypes.put(v);
            }
        }
        // taskType must be set before serializing, because a null taskType throws
        // NullPointerException here.
        super.P = new JSONArray().put(taskType.ordinal()).put(dataOfMediaTypes).put(new JSONArray().put(startTime).put(endTime));
        
        return super.writeToJSON();
    }

}
