package com.melsatra.mynetvue4.ui.common;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the simple video player: the file to play, where to start, and what the controls show.
 */
public class SimplePlayerModel {

    public final ObservableBoolean showControl = new ObservableBoolean(true);
    /**
     * Both times use formatTime's mm:ss form, so "00:00" is the empty state.
     */
    public final ObservableField<String> currentTimeString = new ObservableField<>("00:00");
    public final ObservableField<String> totalTimeString = new ObservableField<>("00:00");
    public final ObservableBoolean speakerOn = new ObservableBoolean(true);
    public final ObservableBoolean playing = new ObservableBoolean(false);
    public final ObservableBoolean fullScreen = new ObservableBoolean(false);

    /**
     * An empty or null path makes play() only log a warning.
     */
    private String videoPath;
    /**
     * Seconds into the video at which playback starts.
     */
    private int offset;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Whole seconds; play() seeks to offset * 1000 ms, so 5 starts at 5000 ms. Zero or less starts
     * from the beginning.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
