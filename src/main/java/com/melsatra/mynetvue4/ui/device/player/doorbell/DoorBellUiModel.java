/*
 * Extends the player's bindable UI state with doorbell call state. This covers the calling message
 * and image URL, the simulated, already-answered, answered, audio-only and hung-up flags, and the
 * audio-only cover and button models. Answering with a media type switches the control bar and
 * full-screen text style between video and audio-only modes.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;

public class DoorBellUiModel extends PlayerModel{
    public AudioOnlyCoverModel audioOnlyCover = new AudioOnlyCoverModel();
    public AudioOnlyButtonModel audioOnly = new AudioOnlyButtonModel();

    /**
     * Text fields start as empty strings rather than null, so bindings never see a null value.
     */
    public ObservableField<String> doorBellCallingMessage = new ObservableField<>("");
    public ObservableField<String> doorBellImageUrl = new ObservableField<>("");
    public ObservableBoolean doorBellCallingSimulating = new ObservableBoolean(false);
    public ObservableBoolean doorBellAlreadyAnswered = new ObservableBoolean(false);
    public ObservableBoolean isDoorBellAnswered = new ObservableBoolean(false);
    public ObservableBoolean isDoorBellAnsweredAudioOnly = new ObservableBoolean(false);
    public ObservableBoolean hasBeenHangUp = new ObservableBoolean(false);

    public DoorBellUiModel(boolean isMultiScreensEnabled) {
        super(isMultiScreensEnabled);
    }

    @Override
    public void setIsFullScreen(boolean isFullScreen) {
        super.setIsFullScreen(isFullScreen);
        // The audio-only button keeps its own full-screen flag, so it must be updated together
        // with the base state.
        audioOnly.isFullScreen.set(isFullScreen);
    }

    @Override
    public boolean shouldHoldBottomBar() {
        // An audio-only answer keeps the bottom bar held even when the base rules would release
        // it.
        return super.shouldHoldBottomBar() || isDoorBellAnsweredAudioOnly.get();
    }

    public void setDoorBellAnswered(ENvConnectionMediaType mediaType, boolean isAnswered) {
        isDoorBellAnswered.set(isAnswered);
        // Only AUDIO_ONLY counts as audio-only; any other type, including null, selects video
        // mode. The mode is applied even when isAnswered is false. For example, AUDIO_ONLY sets
        // isDoorBellAnsweredAudioOnly and disables snapshot and recording.
        setPlayingAudioOnly(ENvConnectionMediaType.AUDIO_ONLY == mediaType);
    }

    private void setPlayingAudioOnly(boolean isAudioOnly) {
        isDoorBellAnsweredAudioOnly.set(isAudioOnly);
        // Audio-only mode turns off the white full-screen text buttons and disables both snapshot
        // and recording. Video mode restores all three.
        withWhiteTextButtonsWhenFullScreen.set(!isAudioOnly);
        controlBar.captureSnapshotEnabled.set(!isAudioOnly);
        controlBar.recordingEnabled.set(!isAudioOnly);
    }

    public void setDoorBellAlreadyAnswered(boolean isAlreadyAnswered) {
        doorBellAlreadyAnswered.set(isAlreadyAnswered);
    }
}
