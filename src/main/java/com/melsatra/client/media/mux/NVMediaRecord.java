package com.melsatra.client.media.mux;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records the live frames that the player is fed into an NVT3 (V1, frames back to back) file,
 * which NVMediaConverter later turns into MP4. Writing starts at the first video key frame, so
 * the file always opens with a decodable picture.
 */
public class NVMediaRecord {
    private static final Logger LOG = LoggerFactory.getLogger(NVMediaRecord.class.getSimpleName());

    private OutputStream output;
    private String path;
    private boolean started;
    private long videoStartPTS;
    private long videoStopPTS;
    private int videoFrames;
    private int audioFrames;

    /**
     * Opens path for writing; false when it can't be opened.
     */
    public synchronized boolean startRecording(String path) {
        // A recording still open is closed first, and its result is dropped, never returned.
        closeOutput();
        try {
            output = new FileOutputStream(path);
        } catch (IOException e) {
            // On failure output stays null, so put ignores frames and stopRecording returns null;
            // path and counters keep their old values.
            LOG.error("startRecording({}): {}", path, e.getMessage());
            return false;
        }
        this.path = path;
        started = false;
        videoStartPTS = videoStopPTS = 0;
        videoFrames = audioFrames = 0;
        return true;
    }

    /**
     * Writes the frame while recording; frames before the first video key frame are skipped.
     */
    public synchronized void put(NvCameraMediaFrame frame) {
        if (output == null || frame == null) {
            return;
        }
        // Nothing is written until a video key frame arrives, and that frame's PTS becomes the
        // start.
        if (!started) {
            if (!frame.isVideoKeyFrame()) {
                return;
            }
            started = true;
            videoStartPTS = frame.getPTS();
        }
        try {
            // Frames without raw bytes are encoded before they are written.
            if (frame.getRawData() == null) {
                frame.encode();
            }
            frame.writeTo(output);
        } catch (IOException e) {
            // A failed write is logged and not counted; recording goes on with the next frame.
            LOG.error("put: {}", e.getMessage());
            return;
        }
        // Any frame that is not video is counted as audio.
        if (frame.isVideoFrame()) {
            videoStopPTS = frame.getPTS();
            videoFrames++;
        } else {
            audioFrames++;
        }
    }

    /**
     * Closes the file; null when no recording was running.
     */
    public synchronized NVMediaRecordResult stopRecording() {
        if (output == null) {
            return null;
        }
        // output is null afterwards, so a second stop returns null.
        closeOutput();
        return new NVMediaRecordResult(path, videoStartPTS, videoStopPTS, videoFrames, audioFrames);
    }

    private void closeOutput() {
        FileUtils.close(output);
        output = null;
    }
}
