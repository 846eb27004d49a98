package com.melsatra.client.media.mux;

import java.util.Locale;

/**
 * What a recording holds: its file, the frames written, and the PTS (ms) of its first and last
 * video frames.
 */
public class NVMediaRecordResult {
    public final String path;
    public final long videoStartPTS;
    public final long videoStopPTS;
    public final int videoFrames;
    public final int audioFrames;

    /**
     * When no key frame ever arrived, both PTS values and both counts are 0. The video span is
     * stop minus start, so 1000..4000 is 3000 ms.
     */
    NVMediaRecordResult(String path, long videoStartPTS, long videoStopPTS, int videoFrames, int audioFrames) {
        this.path = path;
        this.videoStartPTS = videoStartPTS;
        this.videoStopPTS = videoStopPTS;
        this.videoFrames = videoFrames;
        this.audioFrames = audioFrames;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[record: %s, video: %d..%d (%d frames), audio: %d frames]",
                path, videoStartPTS, videoStopPTS, videoFrames, audioFrames);
    }
}
