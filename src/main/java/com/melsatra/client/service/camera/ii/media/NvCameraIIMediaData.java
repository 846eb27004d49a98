/*
 * The base constructor calls the abstract onDecodePayload. The subclass's field initializers and
 * constructor body have not run yet at that point, so decoded values must go through these
 * protected setters, which write base-class fields.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;

/**
 * A media packet of the camera II protocol. The constructor hands the payload to
 * onDecodePayload, where each kind reads its channel, flags and data.
 */
public abstract class NvCameraIIMediaData {
    private int channelId;
    private boolean header;
    private boolean keyframe;
    private boolean fragmented;
    private byte[] data;

    protected NvCameraIIMediaData(byte[] payload) throws NvCameraIIProtocolException {
        // If a subclass stored results in its own initialized fields here, its initializers would
        // overwrite them later.
        onDecodePayload(payload);
    }

    protected abstract void onDecodePayload(final byte[] payload) throws NvCameraIIProtocolException;

    public int getChannelId() { return channelId; }
    protected void setChannelId(int channelId) { this.channelId = channelId; }

    public boolean isHeader() { return header; }
    protected void setHeader(boolean header) { this.header = header; }

    public boolean isKeyframe() { return keyframe; }
    protected void setKeyframe(boolean keyframe) { this.keyframe = keyframe; }

    public boolean isFragmented() { return fragmented; }
    protected void setFragmented(boolean fragmented) { this.fragmented = fragmented; }

    /**
     * Returns the array given to setData, not a copy.
     */
    public byte[] getData() { return data; }
    protected void setData(byte[] data) { this.data = data; }
}
