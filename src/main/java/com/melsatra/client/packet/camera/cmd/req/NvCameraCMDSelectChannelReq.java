/*
 * Carries a channel selection request made of a task type, a list of media types and a start/end
 * time pair. writeToTarget lays these out in P as [taskCode, [mediaCodes...], [start, end]].
 * readFromTarget reads the same three slots back after the base class has parsed the source.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelReq extends BasicCMDUnitReq {
    public ENvMediaChannelTaskType      taskType;
    public List<ENvMediaChannelMediaType> mediaTypes;
    public Long startTime = 0L;
    public Long endTime = 0L;

    public NvCameraCMDSelectChannelReq() {
        super(3);
    }

    public NvCameraCMDSelectChannelReq(
            ENvMediaChannelTaskType taskType,
            List<ENvMediaChannelMediaType>  mediaTypes,
            Long startTime) {
        // The three-argument form leaves endTime at 0.
        this(taskType, mediaTypes, startTime, 0L);
    }

    public NvCameraCMDSelectChannelReq(
            ENvMediaChannelTaskType taskType,
            List<ENvMediaChannelMediaType>  mediaTypes,
            Long startTime, Long endTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray mediaTypesA = new JSONArray();
        if (mediaTypes != null) {
            for (ENvMediaChannelMediaType type : mediaTypes) {
                // Null entries in the list are dropped, so the code array can be shorter than
                // mediaTypes.
                if (type == null) continue;
                mediaTypesA.put(type.getCode());
            }
        }

        JSONArray timeA = new JSONArray();
        timeA.put(this.startTime).put(this.endTime);

        // A null task type is sent as code 0.
        int taskTypeCode = 0;
        if (taskType != null)
            taskTypeCode = taskType.getCode();

        P = new JSONArray()
                .put(taskTypeCode)
                .put(mediaTypesA)
                .put(timeA);

        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject source) throws JSONException {
        super.readFromTarget(source);
        // Nothing is read when the base class leaves P unset.
        if (P == null) return;

        taskType = ENvMediaChannelTaskType.parse(JSONUtils.getInt(P, 0));

        // Each later slot is optional: a P of length 1 only updates taskType and keeps the current
        // list and times.
        if (P.length() > 1) {
            JSONArray mediaTypeTempA = JSONUtils.getJSONArray(P, 1);
            if (mediaTypeTempA != null) {
                // Parsed types are appended to any list already held rather than replacing it, and
                // each value is added exactly as parse returns it, with no filtering.
                if (mediaTypes == null) mediaTypes = new ArrayList<>();
                int size = mediaTypeTempA.length();
                for (int i = 0; i < size; i ++) {
                    ENvMediaChannelMediaType type = ENvMediaChannelMediaType.parse(mediaTypeTempA.getInt(i));
                    mediaTypes.add(type);
                }
            }
        }

        if (P.length() > 2) {
            JSONArray timeA = JSONUtils.getJSONArray(P, 2);
            if (timeA != null) {
                // Once the time array is present, both indices are read with org.json getLong,
                // which throws JSONException if index 1 is missing or not numeric.
                this.startTime = timeA.getLong(0);
                this.endTime = timeA.getLong(1);
            }
        }
    }
}
