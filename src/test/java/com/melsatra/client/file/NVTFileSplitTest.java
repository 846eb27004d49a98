/*
 * Tests reading recordings written frame by frame with NvCameraMediaFrame.encode. splitToCache
 * reads the mixed file through a reader config with cache folders and a channel parser, and fills
 * NVTFileSplitterCache with one list of slices per media type. blockedScan reports each read
 * through NVTFileReaderHandler, ending with an EOF callback whose flag tells whether the end time
 * cut the read short.
 */
package com.melsatra.client.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.file.meta.NVAudioSlice;
import com.melsatra.client.file.meta.NVVideoSlice;
import com.melsatra.client.file.reader.NVTFileReaderConfig;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.file.reader.NVTFileReaderHandler;
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A recording (NVT3 V1, audio and video frames mixed) split into its audio and video slices,
 * each named by its wall-clock start and carrying the channel parameters read from its frames;
 * and a recording read up to an end time, whose reader tells an early stop from a full read.
 */
public class NVTFileSplitTest {
    /**
     * The start time is written into the file names, and parseTimestamp is expected to read it
     * back from a path.
     */
    private static final long START = 1_700_000_000_000L;
    /** Annex B H.264 SPS of a 1920x1088 picture cropped to 1080 rows. */
    private static final byte[] SPS_1080P = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xc0, 0x28, (byte) 0xf4,
            0x03, (byte) 0xc0, 0x11, 0x3f, 0x2a};
    /** ADTS header of an AAC-LC frame, 16 kHz mono. */
    private static final byte[] ADTS_16K_MONO = {(byte) 0xff, (byte) 0xf1, 0x60, 0x40, 0x01, 0x1f, (byte) 0xfc, 0x21};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRecordingSplitsIntoTimedAudioAndVideoSlices() throws Exception {
        // The name carries START between underscores; parseTimestamp reads it from there.
        File recording = folder.newFile("cam_" + START + "_av.nvt3");
        try (OutputStream out = new FileOutputStream(recording)) {
            for (int i = 0; i < 10; i++) {
                // Only the first video frame is a keyframe, and only it carries the SPS the parser
                // reads the size from. Video is stamped every 66 and audio every 64 from 10,
                // interleaved one of each per pass.
                new NvCameraMediaFrame(NVTMediaType.H264, i == 0, i * 66L, i == 0 ? SPS_1080P : new byte[]{0, 0, 0, 1, 0x41, 1})
                        .encode().writeTo(out);
                new NvCameraMediaFrame(NVTMediaType.AAC, false, i * 64L + 10, ADTS_16K_MONO).encode().writeTo(out);
            }
        }
        assertEquals(START, NVTFileUtils.parseTimestamp(recording.getPath()));

        String cache = folder.newFolder("cache").getPath();
        // All three caches share one folder, and the parser fills each slice's channel parameters
        // from its frames.
        NVTFileReaderConfig config = new NVTFileReaderConfig()
                .withAudioCache(cache).withVideoCache(cache).withClientAudioCache(cache)
                .withParser(new NVTSimpleChannelParamParser());
        NVTFileSplitterCache slices = new NVTFileSplitterCache();
        NVTFileSplitter.splitToCache(recording.getPath(), config, slices);

        List<NVVideoSlice> video = slices.video();
        List<NVAudioSlice> audio = slices.audio();
        // The ten frames of each kind all land in a single slice per type.
        assertEquals(1, video.size());
        assertEquals(1, audio.size());
        assertEquals(NVTMediaType.H264, video.get(0).getType());
        // The slice's file name also starts at START.
        assertEquals(START, NVTFileUtils.parseTimestamp(video.get(0).getFilePath()));
        // The size comes from the SPS in the first frame, 1080 rows after the crop.
        assertEquals(1920, video.get(0).video.width);
        assertEquals(1080, video.get(0).video.height);
        // Sample rate and channel count come from the ADTS header carried by every audio frame.
        assertEquals(16000, audio.get(0).audio.samplerate);
        assertEquals(1, audio.get(0).audio.channels);
    }

    @Test
    public void aReadStoppedAtTheEndTimeEndsAsCancelledAndAFullReadDoesNot() throws Exception {
        File recording = folder.newFile("cam_" + START + "_v.nvt3");
        try (OutputStream out = new FileOutputStream(recording)) {
            for (int i = 0; i < 10; i++) {
                new NvCameraMediaFrame(NVTMediaType.H264, i == 0, i * 66L, i == 0 ? SPS_1080P : new byte[]{0, 0, 0, 1, 0x41, 1})
                        .encode().writeTo(out);
            }
        }
        // Each EOF callback appends its stopped flag, so the list records the scans in order.
        List<Boolean> cancelled = new ArrayList<>();
        NVTFileReaderHandler handler = new NVTFileReaderHandler() {
            @Override public void onChannelParamAvailable(AbsNvCameraChannelParam channelParam) { }
            @Override public void onNVTFileReaderStart(NVTFileMeta meta) { }
            @Override public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) { }
            @Override public void onNVTFileReaderEOF(NVTFileMeta meta, boolean stopped) { cancelled.add(stopped); }
        };
        // Frames are stamped 0 to 594 and the end time is START plus 200, so this scan stops
        // before the last frame.
        NVTFileReaderFactory.getReader(recording.getPath())
                .blockedScan(new NVTFileReaderConfig().withCallback(handler).withEndTime(START + 200));
        NVTFileReaderFactory.getReader(recording.getPath())
                .blockedScan(new NVTFileReaderConfig().withCallback(handler));
        // blockedScan has already delivered its EOF when it returns, which the size check relies
        // on.
        assertEquals(2, cancelled.size());
        // The scan cut short by the end time reports true; the full read reports false.
        assertTrue(cancelled.get(0));
        assertFalse(cancelled.get(1));
    }
}
