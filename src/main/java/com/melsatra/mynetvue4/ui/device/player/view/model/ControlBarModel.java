/*
 * Holds the control bar's observable state for data binding: stream quality and its label,
 * full-screen, audio, microphone, buzzer, snapshot, recording, stream-mode and sub-menu flags.
 * Views bound to these fields redraw when the setters below change them. setMediaQuality keeps the
 * quality enum and its localized label in step, and toggleAudio flips the audio flag in place.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;

public class ControlBarModel {

    public ObservableField<ENvMediaQuality> mediaQuality = new ObservableField<>(ENvMediaQuality.AUTO);
    public ObservableField<String> mediaQualityText = new ObservableField<>("");
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    /**
     * Audio starts open, so the first toggleAudio call closes it.
     */
    public ObservableBoolean isAudioOpen = new ObservableBoolean(true);
    public ObservableBoolean microphoneEnabled = new ObservableBoolean(false);
    public ObservableBoolean buzzerEnabled = new ObservableBoolean(false);
    public ObservableBoolean captureSnapshotEnabled = new ObservableBoolean(true);
    public ObservableBoolean recordingEnabled = new ObservableBoolean(true);
    public ObservableBoolean streamModeVisible = new ObservableBoolean(false);
    public ObservableBoolean subMenuVisible = new ObservableBoolean(false);

    /**
     * Reads the flag, inverts it, stores it and returns the stored value, so starting from true
     * the first call returns false and the second returns true.
     */
    public boolean toggleAudio() {
        final boolean isOpen = !this.isAudioOpen.get();
        this.isAudioOpen.set(isOpen);
        return isOpen;
    }

    /**
     * HD and SD get their own label strings, and every other quality, AUTO included, gets the
     * automatic label. The enum and its text are set in the same call, so bound views never show a
     * label that does not match the quality.
     */
    public void setMediaQuality(final Resources res, final ENvMediaQuality quality) {
        int resId;
        switch (quality) {
            case HD:
                resId = R.string.LivePlay_Text_ResolutionHD;
                break;
            case SD:
                resId = R.string.LivePlay_Text_ResolutionSD;
                break;
            default:
                resId = R.string.LivePlay_Text_ResolutionAuto;
                break;
        }
        this.mediaQuality.set(quality);
        this.mediaQualityText.set(res.getString(resId));
    }

    /**
     * Returns this so callers can chain further setters; getMicrophoneStatus reads the same flag
     * back.
     */
    public ControlBarModel setMicrophoneEnabled(boolean enabled) {
        this.microphoneEnabled.set(enabled);
        return this;
    }

    public boolean getMicrophoneStatus() {
        return this.microphoneEnabled.get();
    }
}
