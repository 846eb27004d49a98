package com.melsatra.client.media.mux;

import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.file.reader.NVTFileReader;
import com.melsatra.client.media.NVNaluParser;
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

/**
 * Channel parameters for NVT files that carry none in a header (NVT3 V1), read from the frames
 * themselves: a video key frame gives the picture size and codec from its SPS; an AAC frame gives
 * the sample rate and channels from its ADTS header; PCM is AudioConfig's format.
 */
public class NVTSimpleChannelParamParser implements NVTFileReader.NVTChannelParamParser {
    /**
     * Indexed by the ADTS sampling-frequency index: 0 is 96000, 3 is 48000, 4 is 44100 and 11 is
     * 8000. Indices 13 to 15 have no entry and are rejected.
     */
    private static final int[] ADTS_SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Bits per sample, given for PCM and AAC alike.
     */
    private static final int SAMPLE_SIZE = 16;

    private final NVNaluParser naluParser = new NVNaluParser(NVNaluParser.CODEC_H264);

    /**
     * Null when the frame tells nothing: a video frame without SPS, an audio frame without a
     * valid ADTS header, or any other frame.
     */
    @Override
    public AbsNvCameraChannelParam parseFrame(NVTFileMeta meta, NvCameraMediaFrame frame) {
        final byte[] data = frame.getMediaData();
        if (data == null) {
            return null;
        }
        if (frame.isVideoFrame()) {
            return parseVideo(meta, data);
        }
        if (frame.isAudioFrame()) {
            // PCM frames carry no header, so their parameters always come from AudioConfig.
            return NVTMediaType.PCM == frame.getMediaType() ? pcm() : parseAdts(data);
        }
        return null;
    }

    private NvCameraChannelParamVideo parseVideo(NVTFileMeta meta, byte[] data) {
        final NVNaluParser.Status status = new NVNaluParser.Status();
        naluParser.parse(data, status);
        // A frame without SPS gives no size, so nothing is reported for it.
        if (status.getWidth() <= 0 || status.getHeight() <= 0) {
            return null;
        }
        final NvCameraChannelParamVideo video = new NvCameraChannelParamVideo();
        video.width = status.getWidth();
        video.height = status.getHeight();
        video.codec = status.getCodec();
        // Frame rate and bit rate come from the file's meta, not from the frame.
        video.framerate = meta.frameRate();
        video.bitrate = meta.bitRate();
        // The file's start time (from its name), in seconds.
        final long start = NVTFileUtils.parseTimestamp(meta.getFilePath());
        // parseTimestamp gives ms, so 90000 becomes 90 s. A result of 0 or less leaves playTime at
        // 0.
        video.playTime = start > 0 ? (int) (start / 1000L) : 0;
        return video;
    }

    private static NvCameraChannelParamAudio pcm() {
        final NvCameraChannelParamAudio audio = new NvCameraChannelParamAudio();
        audio.samplerate = AudioConfig.SAMPLE_RATE;
        audio.channels = AudioConfig.CHANNEL_COUNT;
        audio.samplesize = SAMPLE_SIZE;
        return audio;
    }

    /**
     * ADTS: 12 bits of sync (0xFFF), then in byte 2 the sampling-frequency index (bits 5..2) and
     * in bytes 2..3 the channel configuration (3 bits).
     */
    private static NvCameraChannelParamAudio parseAdts(byte[] data) {
        // Needs at least the 7-byte header, starting with 12 set bits: 0xFF, then 0xF in the high
        // nibble.
        if (data.length < 7 || (data[0] & 0xff) != 0xff || (data[1] & 0xf0) != 0xf0) {
            return null;
        }
        // The masks undo sign extension of the signed bytes. For example, byte 2 = 0x50 and byte 3
        // = 0x80 give index 4 (44100 Hz), and channels (0 << 2) | 2 = 2.
        final int rateIndex = (data[2] >> 2) & 0x0f;
        final int channels = ((data[2] & 0x01) << 2) | ((data[3] >> 6) & 0x03);
        // Channel configuration 0 and any index past the table both give null.
        if (rateIndex >= ADTS_SAMPLE_RATES.length || channels == 0) {
            return null;
        }
        final NvCameraChannelParamAudio audio = new NvCameraChannelParamAudio();
        audio.samplerate = ADTS_SAMPLE_RATES[rateIndex];
        audio.channels = channels;
        audio.samplesize = SAMPLE_SIZE;
        return audio;
    }
}
