/*
 * Holds a video channel's format and extra values, decoded from a positional array whose tail is
 * optional. The first four ints are always read, then four floats, a play time and a codec when
 * the array is long enough. writeToJSON always emits all ten elements in read order. A
 * four-element input therefore comes back out as ten elements, with the optional fields at their
 * current values.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.utils.MathUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class NvCameraChannelParamVideo extends AbsNvCameraChannelParam{
    public int bitrate;
    public int framerate;
    public int width;
    public int height;
    /**
     * On read, ppx, ppy, dx and dy are clamped to zero when negative, so -0.5 is stored as 0.
     */
    public float ppx;
    public float ppy;
    public float dx;
    public float dy;
    public int playTime = 0;
    public int codec;

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray json) throws JSONException {
        if (json != null) {
            bitrate = json.getInt(0);
            framerate = json.getInt(1);
            width = json.getInt(2);
            height = json.getInt(3);

            // Any length above four reads indices 4 through 7, so the array must then carry all
            // four floats, or getDouble throws JSONException.
            if (json.length() > 4) {
                ppx = (float)json.getDouble(4);
                ppy = (float)json.getDouble(5);
                dx  = (float)json.getDouble(6);
                dy  = (float)json.getDouble(7);

                ppx = ppx < 0 ? 0:ppx;
                ppy = ppy < 0 ? 0:ppy;
                dx = dx < 0 ? 0:dx;
                dy = dy < 0 ? 0:dy;
            }

            // playTime goes through MathUtils.max with 0. An array of eight or fewer elements
            // keeps the previous value, which is 0 on a new object.
            if (json.length() > 8) {
                playTime = MathUtils.max(0, json.getInt(8));
            }

            // Ten or more elements are needed to set codec; elements beyond index 9 are ignored.
            if (json.length() > 9) {
                codec = json.getInt(9);
            }
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        return new JSONArray().put(bitrate)
                              .put(framerate)
                              .put(width)
                              .put(height)
                              .put(ppx)
                              .put(ppy)
                              .put(dx)
                              .put(dy)
                              .put(playTime)
                              .put(codec);
    }

    @Override
    public String toString() {
        return "NVCameraChannelParamVideo{" +
                "bitrate=" + bitrate +
                ", framerate=" + framerate +
                ", width=" + width +
                ", height=" + height +
                ", ppx=" + ppx +
                ", ppy=" + ppy +
                ", dx=" + dx +
                ", dy=" + dy +
                ", playTime=" + playTime +
                ", codec=" + codec +
                '}';
    }

    /**
     * Shallow copy; every field is a primitive, so the clone shares no state.
     */
    @Override
    public NvCameraChannelParamVideo clone() throws CloneNotSupportedException {
        return (NvCameraChannelParamVideo) super.clone();
    }
}
