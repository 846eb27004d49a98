/*
 * Decodes one channel description from a positional JSON array holding channel id, task code,
 * media code and parameter array. It then creates the video or audio parameter object that matches
 * the media code and hands the parameter array to it. Codes become enums through the parse
 * methods, which fall back to UNKNOWN instead of returning null.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelInfo {
    public ENvMediaChannelMediaType mediaType;
    public ENvMediaChannelTaskType taskType;
    /**
     * Set only for VIDEO or AUDIO channels; for other media it keeps whatever it held before the
     * call.
     */
    public INvCameraPacketParam param;
    public int channelID;

    public NvCameraChannelInfo readFromJSON(JSONArray json) throws JSONException {
        if (json == null) {
            return this;
        }
        channelID = json.getInt(0);
        int taskType = json.getInt(1);
        int mediaType = json.getInt(2); // 数据类型
        // Read before the media type is checked, so index 3 must hold an array even for image or
        // unknown channels, or getJSONArray throws JSONException.
        JSONArray param = json.getJSONArray(3);
        this.taskType = ENvMediaChannelTaskType.parse(taskType);
        this.mediaType = ENvMediaChannelMediaType.parse(mediaType);
        switch (this.mediaType) {
            case VIDEO:
                this.param = new NvCameraChannelParamVideo();
                break;
            case AUDIO:
                this.param = new NvCameraChannelParamAudio();
                break;
            // Image and unknown media return early, so their parameter array is never parsed.
            default:
                return this;
        }
        this.param.readFromJSON(param);
        return this;
    }

    @Override
    public String toString() {
        return "NvCameraChannelInfo{" +
                "mediaType=" + mediaType +
                ", taskType=" + taskType +
                ", param=" + param +
                ", channelID=" + channelID +
                '}';
    }
}
