/*
 * Follows audio focus for one AudioTrack and plays, pauses or stops it as focus is gained or lost.
 * The owner sets the track with setTrack and reports its own focus requests through afterRequest
 * and abandon; the system then calls onAudioFocusChange. mCurrentAudioFocusState records the
 * latest focus level, which configurePlayerState turns into a track volume.
 */
package com.melsatra.client.media.audio;

import android.media.AudioManager;
import android.media.AudioTrack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class OnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    private static final Logger LOG = LoggerFactory.getLogger(OnAudioFocusChangeListener.class.getSimpleName());

    private AudioTrack track;

    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED  = 2;

    /**
     * Starts as no focus until afterRequest reports a granted request.
     */
    private int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;

    public OnAudioFocusChangeListener() {

    }

    void setTrack(AudioTrack track) {
        this.track = track;
    }

    /**
     * Any result other than AUDIOFOCUS_REQUEST_GRANTED counts as no focus.
     */
    void afterRequest(final int grantResult) {
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == grantResult) {
            mCurrentAudioFocusState = AUDIO_FOCUSED;
        } else {
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        }
    }

    void abandon() {
        mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    }

    /**
     * Focus changes that are not listed leave both the state and the track untouched. Ducking only
     * records the state, so the track keeps playing at its current volume here.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        LOG.warn("audio focus changed:{}", focusChange);

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mCurrentAudioFocusState = AUDIO_FOCUSED;
                handleAudioFocusGain();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Audio focus was lost, but it's possible to regain by playing sounds at a reduced volume
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost audio focus, but we can just pause this brief loss
                // of audio focus
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                handleAudioFocusLossTransient();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost audio focus, probably "permanently"
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                handleAudioFocusLoss();
                break;
        }
    }

    /**
     * play is called only on an initialized track that is not already playing; AudioTrack throws
     * IllegalStateException for play, pause or stop on an uninitialized track.
     */
    private void handleAudioFocusGain() {
        LOG.info("Track gain audio focus, resume playing");
        if (null == track) {
            return;
        }

        if (track.getState() == AudioTrack.STATE_INITIALIZED &&
                track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            track.play();
        }
    }

    /**
     * flush after pause discards data that was queued but not played, so on regaining focus
     * playback starts with new audio.
     */
    private void handleAudioFocusLossTransient(){
        LOG.info("Track loss audio focus transient, pause playing");

        if (null == track) {
            return;
        }

        if (track.getState() == AudioTrack.STATE_INITIALIZED &&
                track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            track.pause();
            track.flush();
        }
    }

    /**
     * Stops any initialized track that is not already stopped, including one still paused after a
     * transient loss.
     */
    private void handleAudioFocusLoss() {
        LOG.info("Track loss audio focus permanently, stop playing");
        if (null == track) {
            return;
        }

        if (track.getState() == AudioTrack.STATE_INITIALIZED &&
                track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            track.stop();
        }
    }

    /**
     * Leaves the volume unchanged while no focus is held.
     */
    private void configurePlayerState() {
        LOG.info("configurePlayerState. mCurrentAudioFocusState={}", mCurrentAudioFocusState);
        switch (mCurrentAudioFocusState) {
            case AUDIO_NO_FOCUS_NO_DUCK:
                break;
            case AUDIO_NO_FOCUS_CAN_DUCK:
                // If we're in a state where we can duck, then set the volume to
                // low volume. The system will take care of ducking for us.
                AudioCompat.setVolumeInternal(track, 0.2F);
                break;
            case AUDIO_FOCUSED:
                // Focus is held: restore full volume.
                AudioCompat.setVolumeInternal(track, 1.0F);
                break;
        }
    }

}
