/*
 * Describes one media channel: type code, picture size, frame rate, bit rate, recording span and
 * audio format, read from a binary stream or set through setters. The type code drives the rest:
 * updateTaskType turns it into at most one of the live, replay and download flags, and
 * getGeneration and supportAudio are derived from it. The stream constructor uses the live flag
 * and supportAudio to decide which optional blocks to read. getInfoList turns the stored values
 * into a video and an audio NvCameraChannelInfo.
 */
package com.melsatra.client.service.camera.ii.media;

import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIVideoChannel {
    /**
     * Type codes as read from the stream; codes 3 to 6 carry an audio block, and 6 is treated as
     * live.
     */
    public static final int VIDEO_CHANNEL_TYPE_LIVE                 = 0;
    public static final int VIDEO_CHANNEL_TYPE_NON_LIVE             = 1;
    public static final int VIDEO_CHANNEL_TYPE_REPLAY               = 2;
    public static final int VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO      = 3;
    public static final int VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO  = 4;
    public static final int VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO    = 5;
    public static final int VIDEO_CHANNEL_PHONE_LIVE                = 6;

    /**
     * Values returned by getGeneration; they match the generation numbers the
     * NvCameraIIFramePacket video constructor checks to pick the frame-index byte order.
     */
    public static final int GENERATION_0_UNKNOWN                    = 0;
    public static final int GENERATION_1_VIDEO                      = 1;
    public static final int GENERATION_2_AV                         = 2;
    public static final int GENERATION_3_PHONE                      = 3;

    /**
     * getAudioParams reports audioChannelType + 1 channels, so mono gives 1 and dual 2.
     */
    public static final int AUDIO_CHANNEL_TYPE_MONO    = 0x00;
    public static final int AUDIO_CHANNEL_TYPE_DUAL    = 0x01;

    private static final Logger LOG = LoggerFactory.getLogger( NvCameraIIVideoChannel.class.getSimpleName() );

    private int               id;
    public int                generation;
    private int               type;
    private int               status;
    /**
     * Set by updateTaskType from the type; they default to false, so isLive is false until that
     * runs.
     */
    public boolean            live;
    public boolean            replay;
    public boolean            download;

    public int                width;
    public int                height;
    /**
     * Stored as double although the stream supplies a single byte; getVideoParams rounds it back
     * to an int.
     */
    public double             framerate;
    private double             bitrate;
    private String            description;

    private int               duration;
    private long              start;
    private long              end;

    private int               codecID;
    private int               audioChannelType;
    private int               audioSampleRate;
    private int               audioSampleSize;
    private int               audioCodecID;

    public NvCameraIIVideoChannel() {}

    /**
     * Reads, all big-endian: id byte, framerate byte, width and height shorts, bitrate int and
     * type byte; then duration int and start and end longs unless the type is live; then five ints
     * of audio settings when the type supports audio. A stream that ends early makes this
     * constructor throw EOFException.
     */
    public NvCameraIIVideoChannel(DataInputStream stream) throws IOException {
        id        = stream.readByte();
        // readByte and readShort are signed, so a framerate above 127 or a dimension above 32767
        // arrives negative.
        framerate = stream.readByte();
        width     = stream.readShort();
        height    = stream.readShort();
        bitrate   = stream.readInt();
        type      = stream.readByte();

        this.setId ( id );
        this.setFramerate( framerate );
        this.setWidth    ( width );
        this.setHeight   ( height );
        this.setBitrate  ( bitrate );
        this.setType     ( type );
        // Must run before the isLive check below: live starts false, so without this every channel
        // would also read duration, start and end.
        this.updateTaskType();

        if (!this.isLive()) {
            int duration = stream.readInt() ;
            long start = stream.readLong() ;
            long end   = stream.readLong() ;
            this.setDuration( duration );
            this.setStart( start );
            this.setEnd( end );

            LOG.info( "not live: duration:{}, start:{}, end:{}",
                    duration, start, end );
        }

        if (this.supportAudio()) {
            // The first audio int is stored as codecID and the fourth as audioChannelType.
            int codecID = stream.readInt();
            int audioSamplingRate = stream.readInt();
            int audioSamplingSize = stream.readInt();
            int audioChannelCount = stream.readInt();
            int audioCodecID      = stream.readInt();

            this.setCodecID( codecID );
            this.setAudioSampleRate( audioSamplingRate );
            this.setAudioSampleSize( audioSamplingSize );
            this.setAudioChannelType( audioChannelCount );
            this.setAudioCodecID( audioCodecID );

            LOG.info( "");
        }
    }

    /**
     * Always returns two entries, video first and audio second, both with channel id 0; when no
     * task flag is set the taskType fields keep the NvCameraChannelInfo default.
     */
    public List<NvCameraChannelInfo> getInfoList() {
        List<NvCameraChannelInfo> infoList = new ArrayList<>();

        NvCameraChannelInfo video = new NvCameraChannelInfo();
        NvCameraChannelInfo audio = new NvCameraChannelInfo();
        infoList.add(video);
        infoList.add(audio);

        video.channelID = 0;
        audio.channelID = 0;

        ENvMediaChannelTaskType taskType = this.getTaskType();
        if (taskType != null) {
            video.taskType = taskType;
            audio.taskType = taskType;
        }

        video.mediaType = ENvMediaChannelMediaType.VIDEO;
        audio.mediaType = ENvMediaChannelMediaType.AUDIO;
        video.param = this.getVideoParams();
        audio.param = this.getAudioParams();

        return infoList;
    }

    /**
     * Checks live, then replay, then download; updateTaskType sets at most one, but the public
     * setters can set several, and then the first in this order wins.
     */
    public ENvMediaChannelTaskType getTaskType() {
        if (isLive()) return ENvMediaChannelTaskType.LIVE;
        if (isReplay()) return ENvMediaChannelTaskType.REPLAY;
        if (isDownload()) return ENvMediaChannelTaskType.DOWNLOAD;
        return null;
    }

    /**
     * Rounds the double values to the nearest int, so a bitrate of 512.6 becomes 513 and a
     * framerate of 24.5 becomes 25.
     */
    public NvCameraChannelParamVideo getVideoParams() {
        NvCameraChannelParamVideo video = new NvCameraChannelParamVideo();
        video.bitrate = (int) Math.round(getBitrate());
        video.framerate = (int) Math.round(getFramerate());
        video.width = getWidth();
        video.height = getHeight();
        return video;
    }

    /**
     * Channel type 0 is mono and 1 dual, so one is added to get a channel count.
     */
    public NvCameraChannelParamAudio getAudioParams() {
        NvCameraChannelParamAudio audio = new NvCameraChannelParamAudio();
        audio.samplerate = getAudioSampleRate();
        audio.samplesize = getAudioSampleSize();
        audio.channels = getAudioChannelType() + 1;
        return audio;
    }

    public boolean isLive() { return live; }

    public void setLive(boolean live) { this.live = live; }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public double getFramerate() {
        return framerate;
    }

    public void setFramerate(double framerate) {
        this.framerate = framerate;
    }

    public double getBitrate() {
        return bitrate;
    }

    public void setBitrate(double bitrate) {
        this.bitrate = bitrate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long startDate) {
        this.start = startDate;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long endDate) {
        this.end = endDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Non-live types map to "download"; type 6 has no case and returns "unknown".
     */
    public String getTypeString() {
        switch (type) {
            case VIDEO_CHANNEL_TYPE_NON_LIVE:
            case VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO:
                return "download";

            case VIDEO_CHANNEL_TYPE_LIVE:
            case VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO:
                return "live";

            case VIDEO_CHANNEL_TYPE_REPLAY:
            case VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO:
                return "replay";

            default:
                return "unknown";
        }
    }

    public void    setType(int type) { this.type = type; }

    public int     getType()                                { return type; }
    public int     getAudioSampleRate()                     { return audioSampleRate; }
    public void    setAudioSampleRate(int audioSampleRate)  { this.audioSampleRate = audioSampleRate; }
    public int     getAudioChannelType()                    { return audioChannelType; }
    public void    setAudioChannelType(int audioChannelType){ this.audioChannelType = audioChannelType; }
    public int     getCodecID()                             { return codecID; }
    public void    setCodecID(int codecID)                  { this.codecID = codecID; }
    public int     getAudioSampleSize()                     { return audioSampleSize; }
    public void    setAudioSampleSize(int audioSampleSize)  { this.audioSampleSize = audioSampleSize; }
    public int     getAudioCodecID()                        { return audioCodecID; }
    public void    setAudioCodecID(int audioCodecID)        { this.audioCodecID = audioCodecID; }
    public boolean isReplay()                               { return replay; }
    public void    setReplay(boolean replay)                { this.replay = replay; }
    public boolean isDownload()                             { return download; }
    public void    setDownload(boolean download)            { this.download = download; }

    /**
     * Derived from type alone: codes 0 to 2 give generation 1, 3 to 5 generation 2, 6 generation
     * 3, and anything else 0.
     */
    public int getGeneration() {
        switch (type) {
            case VIDEO_CHANNEL_TYPE_LIVE:
            case VIDEO_CHANNEL_TYPE_NON_LIVE:
            case VIDEO_CHANNEL_TYPE_REPLAY:
                return GENERATION_1_VIDEO;

            case VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO:
            case VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO:
            case VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO:
                return GENERATION_2_AV;

            case VIDEO_CHANNEL_PHONE_LIVE:
                return GENERATION_3_PHONE;

            default:
                return GENERATION_0_UNKNOWN;
        }
    }

    /**
     * Clears all three flags first so a changed type never leaves an old flag set; type 4 leaves
     * only download true, and an unknown code leaves all false. setType does not call this, so
     * call it after changing the type.
     */
    public void updateTaskType() {
        live = false;
        replay = false;
        download = false;
        switch (type) {
            case VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO:
            case VIDEO_CHANNEL_PHONE_LIVE:
            case VIDEO_CHANNEL_TYPE_LIVE:
                live = true;
                break;
            case VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO:
            case VIDEO_CHANNEL_TYPE_NON_LIVE:
                download = true;
                break;
            case VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO:
            case VIDEO_CHANNEL_TYPE_REPLAY:
                replay = true;
                break;
            default:
                break;
        }
    }
    /**
     * The WITH_AUDIO codes plus phone live; the stream constructor reads the audio block only when
     * this is true.
     */
    public boolean supportAudio() {
        return type == VIDEO_CHANNEL_TYPE_LIVE_WITH_AUDIO || type == VIDEO_CHANNEL_TYPE_NON_LIVE_WITH_AUDIO ||
                type == VIDEO_CHANNEL_TYPE_REPLAY_WITH_AUDIO || type == VIDEO_CHANNEL_PHONE_LIVE;
    }

    @Override
    public String toString() {
        // %02f sets width 2 with zero padding but keeps six decimals, so 25 fps prints as
        // "25.000000"; the last number is the raw channel type code, not a channel count.
        return String.format( "Channel %d, %s, %dx%d, %02f fps, %02f kbps, %d Hz, %d AC ",
                getId(),
                getTypeString(),
                getWidth(),
                getHeight(),
                getFramerate(),
                getBitrate(),
                getAudioSampleRate(),
                getAudioChannelType() );
    }
}
