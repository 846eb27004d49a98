/*
 * Version of the channel selection request in which each media entry carries a quality value for
 * its media type. writeToTarget turns the map into P = [taskCode, [[mediaCode, quality], ...],
 * [start, end]], and readFromTarget parses that layout back into the fields after the base class
 * has read the source. The defaults are an UNKNOWN task type, an empty map and both times at 0.
 */
package com.melsatra.client.packet.camera.cmd.req;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReqV2;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraCMDSelectChannelReqV2 extends BasicCMDUnitReqV2 {
    public ENvMediaChannelTaskType                                  taskType      = ENvMediaChannelTaskType.UNKNOWN;
    /**
     * Maps each media type to its quality; because the map is keyed by type, one type can hold
     * only one quality.
     */
    public Map<ENvMediaChannelMediaType, Integer> mediaTypes  = new HashMap<>();
    public long                                          startTime     = 0;
    public long                                          endTime       = 0;

    public NvCameraCMDSelectChannelReqV2() {
        super(3);
    }

    public NvCameraCMDSelectChannelReqV2(
            ENvMediaChannelTaskType taskType,
            Map<ENvMediaChannelMediaType, Integer> mediaTypes,
            long startTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime = startTime;
    }

    public NvCameraCMDSelectChannelReqV2(
            ENvMediaChannelTaskType taskType,
            Map<ENvMediaChannelMediaType, Integer> mediaTypes,
            long startTime, long endTime) {
        this();
        this.taskType = taskType;
        this.mediaTypes = mediaTypes;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject writeToTarget() throws JSONException {
        JSONArray mediaTypesA = new JSONArray();
        int taskTypeCode = 0;

        // task type
        if (taskType != null) taskTypeCode = taskType.getCode();

        // media type
        if (mediaTypes != null) {
            // Pairs are emitted in the map's iteration order, which is unspecified for the default
            // HashMap. A key with a null quality is skipped, so {A→2, B→null} writes only [[codeA,
            // 2]].
            for (ENvMediaChannelMediaType type : mediaTypes.keySet()) {
                if (type == null) continue;
                Integer quality = mediaTypes.get(type);
                if (quality == null) continue;
                mediaTypesA.put(new JSONArray().put(type.getCode()).put(quality));
            }
        }

        // times
        JSONArray timeA = new JSONArray();
        timeA.put(this.startTime).put(this.endTime);

        P = new JSONArray()
                .put(taskTypeCode)
                .put(mediaTypesA)
                .put(timeA);

        return super.writeToTarget();
    }

    @Override
    public void readFromTarget(JSONObject source) throws JSONException {
        super.readFromTarget(source);
        if (P == null) return;

        // Slot 0 is read whenever P exists; slots 1 and 2 are read only when P is long enough to
        // hold them.
        taskType = ENvMediaChannelTaskType.parse(JSONUtils.getInt(P, 0));

        if (P.length() > 1) {
            JSONArray mediaTypeTempA = JSONUtils.getJSONArray(P, 1);
            if (mediaTypeTempA != null) {
                int size = mediaTypeTempA.length();
                for (int i = 0; i < size; i ++) {
                    JSONArray mediaTypeTempPair = JSONUtils.getJSONArray(mediaTypeTempA, i);
                    ENvMediaChannelMediaType type = ENvMediaChannelMediaType.parse(JSONUtils.getInt(mediaTypeTempPair, 0));
                    // Pairs whose code parses to UNKNOWN are dropped. The rest are put into the
                    // existing map, so a repeated type keeps the last quality read, and earlier
                    // entries that are not in the source stay in place.
                    if (type != ENvMediaChannelMediaType.UNKNOWN) {
                        int quality = JSONUtils.getInt(mediaTypeTempPair, 1);
                        mediaTypes.put(type, quality);
                    }
                }
            }
        }

        if (P.length() > 2) {
            JSONArray timeA = JSONUtils.getJSONArray(P, 2);
            if (timeA != null) {
                // Both times are read with getLong, which throws JSONException if either index is
                // absent or not numeric.
                this.startTime = timeA.getLong(0);
                this.endTime = timeA.getLong(1);
            }
        }
    }
}
