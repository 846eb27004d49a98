/*
 * Holds the audio format of a media channel, read from and written to a three-element array in the
 * order sample rate, sample size, channel count.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelParamAudio extends  AbsNvCameraChannelParam{
    public int samplerate;
    public int samplesize;
    public int channels;
    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        // A null array leaves the current values unchanged.
        if (json != null) {
            samplerate = json.getInt(0);
            samplesize = json.getInt(1);
            channels = json.getInt(2);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() {
        return new JSONArray()
                .put(samplerate)
                .put(samplesize)
                .put(channels);
    }

    /**
     * All fields are primitives, so the shallow copy from Object.clone shares no state with the
     * original.
     */
    @Override
    public NvCameraChannelParamAudio clone() throws CloneNotSupportedException {
        return (NvCameraChannelParamAudio) super.clone();
    }

    @Override
    public String toString() {
        // Prints channels before sample size, which differs from the JSON order.
        return String.format("[audio-channel: spr:%d, ch:%d, sps:%d]", samplerate, channels, samplesize);
    }
}
