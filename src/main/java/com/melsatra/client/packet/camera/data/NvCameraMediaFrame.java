/*
 * Wraps one camera media frame and converts it between a field form (frame type, key flag, media
 * type, presentation timestamp, payload) and a raw byte form made of a 5-byte header followed by
 * the payload. A frame built from fields gets its raw bytes from encode(). A frame built from raw
 * bytes gets its fields from decode(), which can also copy the payload out through
 * copyMediaData(). writeTo sends the raw bytes with a length prefix, so encode() or the raw
 * constructor must come first. The static getPts and getType read the header of a raw buffer
 * without building a frame.
 */
package com.melsatra.client.packet.camera.data;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.utils.NetviewType;

import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraMediaFrame {

    /**
     * The header is one flags byte followed by the timestamp in bytes 1 to 4. In the flags byte,
     * the frame type sits in the high nibble, bit 0x02 marks PCM audio and bit 0x01 marks a key
     * frame. The payload starts at this offset.
     */
    private static final int HEADER_SIZE = 5;

    private static final Logger LOGGER = LoggerFactory.getLogger(NvCameraMediaFrame.class.getSimpleName());

    /**
     * decode from:
     * new data frame format:
     *
     * a header contains: [Media frame type + frame flag] [Presentation Time Stamp] for both audio and video data.
     *
     // 1 byte:
     // | Media Frame type | Frame Flag |
     //
     //  4 bytes:
     //  | Presentation Time Stamp |
     */
    private byte mediaFrameType;
    private NVTMediaType mediaFileType = NVTMediaType.UNKNOWN;

    private boolean keyFrame;

    // NV Presentation Time Stamp
    private long pts;
    private byte[] mediaData;

    private byte[] rawdata;

    /**
     * Callers set and read this value; encode and decode never touch it.
     */
    private long playbackCursorPts;

    /**
     * Derives the frame-type code from the media type: H264 gives video, AAC and PCM give audio,
     * and anything else, including null, gives the unknown code. rawdata stays null until encode()
     * runs.
     */
    public NvCameraMediaFrame(NVTMediaType type, boolean isKeyFrame, long pts, byte[] data) {

        this.mediaFileType  = type == null ? NVTMediaType.UNKNOWN:type;

        switch (mediaFileType) {
            case H264:
                this.mediaFrameType = NVMediaFrameType.VIDEO.getCode();
                break;

            case AAC:
            case PCM:
                this.mediaFrameType = NVMediaFrameType.AUDIO.getCode();
                break;
            default:
                this.mediaFrameType = NVMediaFrameType.UNKNOWN.getCode();
                break;
        }
        this.keyFrame = isKeyFrame;
        this.pts = pts;
        this.mediaData = data;
    }

    /**
     * isPCM only matters for audio frames: false gives AAC and true gives PCM. The int pts is
     * widened to long.
     */
    @Deprecated
    public NvCameraMediaFrame(boolean isVideo, boolean isKeyFrame, boolean isPCM, int pts, byte[] data) {

        mediaFrameType = (isVideo ? NVMediaFrameType.VIDEO : NVMediaFrameType.AUDIO).getCode();

        mediaFileType = isVideo ? NVTMediaType.H264 : (isPCM ? NVTMediaType.PCM : NVTMediaType.AAC);


        this.keyFrame = isKeyFrame;
        this.pts = pts;
        this.mediaData = data;
    }

    /**
     * Builds an H264 video frame or an AAC audio frame.
     */
    @Deprecated
    public NvCameraMediaFrame(boolean isVideo, boolean isKeyFrame, int pts, byte[] data) {
        this(isVideo, isKeyFrame, false, pts, data);
    }

    /**
     * decode from data frame:
     * @param framedata
     */
    public NvCameraMediaFrame(byte[] framedata) {
        // Only stores the buffer; every other field keeps its default until decode() is called.
        this.rawdata = framedata;
    }

    public boolean isVideoFrame() {
        return NVMediaFrameType.isVideo(this.mediaFrameType);
    }

    public boolean isAudioFrame() {
        return NVMediaFrameType.isAudio(this.mediaFrameType);
    }
    public boolean isKeyFrame() {
        return this.keyFrame;
    }

    public boolean isVideoKeyFrame() {
        return isVideoFrame() && isKeyFrame();
    }

    public NVMediaFrameType getFrameType() {
        return NVMediaFrameType.parse(this.mediaFrameType);
    }

    public NVTMediaType getMediaType() {
        return mediaFileType;
    }

    public long getPTS() {
        return this.pts;
    }

    public void setPlaybackCursorPts(long currentPts) {
        this.playbackCursorPts = currentPts;
    }

    public long getPlaybackCursorPts() {
        return this.playbackCursorPts;
    }

    public byte[] getMediaData() {
        return this.mediaData;
    }
    public int getMediaDataLength() {
        return this.mediaData == null ? 0 : this.mediaData.length;
    }

    public byte[] getRawData() {
        return this.rawdata;
    }

    public int getRawDataLength() {
        return this.rawdata == null ? 0 : this.rawdata.length;
    }

    /**
     * Writes offset into header bytes 1 to 4 of the raw buffer but stores rawPts in the field, so
     * the header and getPTS() can disagree afterwards. Example: with pts 1000, updatePTS(1000, 40)
     * writes 40 into the header while getPTS() stays 1000. If offset equals the old pts, the
     * header is left as it is.
     */
    public void updatePTS(long rawPts, final long offset) {
        final long oldpts = this.pts;
        if (this.rawdata != null && offset != oldpts) {
            NetviewType.uint2byteLittle(offset, this.rawdata, 1);
        }
        this.pts = rawPts;
    }

    public NvCameraMediaFrame decode(boolean copyMediaData) {
        // A buffer that is null or shorter than the header leaves every field unchanged, and the
        // frame is returned as it is.
        if (this.rawdata != null && this.rawdata.length >= HEADER_SIZE) {
            boolean isPCM = false;
            final byte head = this.rawdata[0];
            //parse media type
            this.mediaFrameType = (byte) ((head >> 4) & 0xff);
            isPCM = (head & 0x02) == 0x02;
            //parse is key frame;
            this.keyFrame = (head & 0x01) == 0x01;
            this.pts =  NetviewType.byte2uintLittle(this.rawdata, 1);

            // The frame-type code decides the media type; the PCM bit is consulted only for audio.
            switch(getFrameType()) {

                case VIDEO:
                    this.mediaFileType = NVTMediaType.H264;
                    break;

                case AUDIO:
                    this.mediaFileType = isPCM ? NVTMediaType.PCM: NVTMediaType.AAC;
                    break;

                case IMAGE:
                    this.mediaFileType = NVTMediaType.PNG;
                    break;
                default:
                    // Logs the type code, the timestamp and all five header bytes for an
                    // unrecognised frame-type code.
                    LOGGER.error("invalid: frameType: {}, pts={}, head={}, {}, {}, {}, {}",
                            this.mediaFrameType, this.pts, this.rawdata[0], this.rawdata[1], this.rawdata[2],
                            this.rawdata[3], this.rawdata[4]);
                    this.mediaFileType = NVTMediaType.UNKNOWN;
                    break;
            }

            //copy media data:
            if (copyMediaData) {
                copyMediaData();
            }
        }
        return this;
    }

    /**
     * Reuses the existing payload array when its length already equals rawdata.length minus the
     * header; otherwise it allocates a new array and copies the bytes after the header. Example: a
     * 105-byte raw buffer yields a 100-byte payload. rawdata must be set and at least as long as
     * the header.
     */
    public byte[] copyMediaData() {
        if (this.mediaData == null || this.mediaData.length + HEADER_SIZE != this.rawdata.length) {
            this.mediaData = new byte[rawdata.length - HEADER_SIZE];
            System.arraycopy(rawdata, HEADER_SIZE, mediaData, 0, mediaData.length);
        }

        return this.mediaData;
    }

    /**
     * Does nothing when there is no payload, so any previous rawdata is kept. Otherwise it
     * rebuilds rawdata as header plus payload, taking the flags byte from the frame type's
     * with(key) and writing the timestamp from byte 1.
     */
    public NvCameraMediaFrame encode() {
        if (this.mediaData != null) {
            this.rawdata = new byte[this.mediaData.length + HEADER_SIZE];
                //put frame type and flags
            final NVMediaFrameType type = NVMediaFrameType.parse(this.mediaFrameType);
            final byte key = this.isKeyFrame() ? (byte)0x01 : (byte)0x00;
            this.rawdata[0] = type.with(key);
            NetviewType.uint2byteLittle(this.pts, this.rawdata, 1);
            //put media data:
            System.arraycopy(this.mediaData, 0, this.rawdata, HEADER_SIZE, this.mediaData.length);
        }

        return this;
    }

    /**
     * rawdata must not be null. The output is the raw length as produced by int2byte, then the raw
     * bytes, then a flush.
     */
    public void writeTo(OutputStream output) throws IOException {
        output.write(NetviewType.int2byte(this.rawdata.length));
        output.write(this.rawdata);
        output.flush();
    }

    /* Some static utils */
    public static long getPts(NvCameraMediaFrame frame) {
        // Reads the timestamp from the frame's raw header, not from its pts field, so the result
        // reflects updatePTS offsets and needs rawdata to be set.
        return getPts(frame.rawdata);
    }

    public static long getPts(byte[] rawdata) {
        return getPts(rawdata, 0);
    }

    public static long getPts(byte[] rawdata, int offset) {
        // Throws when fewer than five bytes remain after offset or when offset is negative.
        // Example: length 12 with offset 8 leaves 4 bytes and fails.
        if (rawdata.length - offset < HEADER_SIZE || offset < 0) {
            throw new IllegalArgumentException(String.format("length: %d, offset: %d", rawdata.length, offset));
        } else {
            return NetviewType.byte2uintLittle(rawdata, offset + 1);
        }
    }


    public static NVTMediaType getType(byte[] rawdata) {
        return getType(rawdata, 0);
    }

    public static NVTMediaType getType(byte[] rawdata, int offset) {
        // Unlike getPts, bad input yields UNKNOWN instead of an exception.
        if (rawdata == null || rawdata.length - offset < HEADER_SIZE || offset < 0) {
            return NVTMediaType.UNKNOWN;
        }

        byte flags = rawdata[offset];
        final byte mediaFrameType = (byte) ((flags >> 4) & 0xff);
        boolean isPCM = (flags & 0x02) == 0x02;

        switch(NVMediaFrameType.parse(mediaFrameType)) {
            case VIDEO:
                return  NVTMediaType.H264;

            case AUDIO:
                return isPCM ? NVTMediaType.PCM : NVTMediaType.AAC;

            case IMAGE:
                return NVTMediaType.PNG;

            default:
                return NVTMediaType.UNKNOWN;
        }
    }
}
