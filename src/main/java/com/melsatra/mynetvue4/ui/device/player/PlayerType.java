/*
 * The kinds of player session, with checks for which features each kind supports and mappings to
 * the client's playback type and camera task type. Both mappings accept null input.
 */
package com.melsatra.mynetvue4.ui.device.player;

import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

public enum PlayerType {
    CALL,
    LIVE,
    CLOUD_STORAGE_PLAYBACK,
    SDCARD_PLAYBACK,
    ;

    public boolean isPlayback() {
        return this == SDCARD_PLAYBACK || this == CLOUD_STORAGE_PLAYBACK;
    }

    public boolean supportRetry() {
        return this == LIVE;
    }

    public boolean supportStreamMode() {
        return this == LIVE;
    }

    public boolean supportPauseAndResume() {
        return this == CLOUD_STORAGE_PLAYBACK;
    }

    /**
     * Only the two playback kinds map; LIVE, CALL and null input all give null.
     */
    public static PlaybackType toPlaybackType(PlayerType playerType) {
        if (playerType == null) {
            return null;
        }
        switch (playerType) {
            case SDCARD_PLAYBACK:
                return PlaybackType.SD_CARD;
            case CLOUD_STORAGE_PLAYBACK:
                return PlaybackType.CLOUD_RECORDING;
            default:
                return null;
        }
    }

    /**
     * Null input gives UNKNOWN rather than null, and both playback kinds share REPLAY.
     */
    public static ENvCameraTaskType toTaskType(PlayerType playerType) {
        if (playerType == null) {
            return ENvCameraTaskType.UNKNOWN;
        }
        switch (playerType) {
            case SDCARD_PLAYBACK:
            case CLOUD_STORAGE_PLAYBACK:
                return ENvCameraTaskType.REPLAY;
            case LIVE:
                return ENvCameraTaskType.LIVE;
            case CALL:
                return ENvCameraTaskType.DOORBELL_CALL;
            default:
                return ENvCameraTaskType.UNKNOWN;
        }
    }
}
