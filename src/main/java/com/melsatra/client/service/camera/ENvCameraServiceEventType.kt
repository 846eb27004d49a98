/*
 * Lists the events a camera service reports, each with a fixed integer code that Jackson uses both
 * ways. Serialization writes the code through the getter, and parse turns an incoming integer back
 * into an entry by scanning for an equal code. Codes must stay unique, or parse returns the
 * earlier entry for a shared code.
 */
package com.melsatra.client.service.camera

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ENvCameraServiceEventType (@get:JsonValue val code: Int) {

    /**
     * -1 is also the fallback used by parse, so any unrecognized code reads back as UNKNOWN_ERROR.
     */
    UNKNOWN_ERROR(-1),

    CAMERA_CONNECTING(0),
    CAMERA_CONNECTION_FAILED(1),
    CAMERA_CONNECTED(2),
    CAMERA_DISCONNECTED (3),

    CAMERA_FEEDBACK_ERROR(4),
    CAMERA_LOGIN_SUCCESS(5),
    CAMERA_RELAY_LOGIN_RESULT(6),
    CAMERA_CHANNELS_AVAILABLE(7),

    CAMERA_PLUGIN_AVAILABLE(8),

    RELAY_AUTH_ERROR(9),
    RELAY_DOORBELL_ANSWERED(10),
    RELAY_DOORBELL_HANGUP_RESULT(11),
    RELAY_DOORBELL_TIMEOUT(12),
    RELAY_DOORBELL_CONNECTION_LOST(13),

    REPLAY_TIME_SKIPPED(14),
    PLAYBACK_FILE_NOT_FOUND(15),
    INTERNAL_PLAYBACK_START(16),
    INTERNAL_PLAYBACK_FIRST_FRAME(17),
    PLAYBACK_RECENTLY_RECORD(18),

    UNKNOWN_COMMAND_PACKET(19),
    UNKNOWN_DATA_PACKET(20),
    ;

    companion object {
        @JsonCreator
        fun parse(code: Int): ENvCameraServiceEventType {
            // This is a linear scan over all 22 entries, and the first equal code wins. For
            // example, 12 yields RELAY_DOORBELL_TIMEOUT.
            for (t in values()) {
                if (t.code == code) return t
            }
            return UNKNOWN_ERROR
        }
    }

    /**
     * These integer constants hold the same values as the entry codes. Because the object is
     * private, they can be reached only inside this enum.
     */
    private object Constants {
        const val FLAG_UNKNOWN_ERROR = -1

        const val FLAG_CAMERA_CONNECTING = 0
        const val FLAG_CAMERA_CONNECTION_FAILED = 1
        const val FLAG_CAMERA_CONNECTED = 2
        const val FLAG_CAMERA_DISCONNECTED = 3

        const val FLAG_CAMERA_FEEDBACK_ERROR = 4
        const val FLAG_CAMERA_LOGIN_SUCCESS = 5
        const val FLAG_CAMERA_RELAY_LOGIN_RESULT = 6
        const val FLAG_CAMERA_CHANNELS_AVAILABLE = 7

        const val FLAG_CAMERA_PLUGIN_AVAILABLE = 8

        const val FLAG_RELAY_AUTH_ERROR = 9
        const val FLAG_RELAY_DOORBELL_ANSWERED = 10
        const val FLAG_RELAY_DOORBELL_HANGUP_RESULT = 11
        const val FLAG_RELAY_DOORBELL_TIMEOUT = 12
        const val FLAG_RELAY_DOORBELL_CONNECTION_LOST = 13

        const val FLAG_REPLAY_TIME_SKIPPED = 14
        const val FLAG_REPLAY_FILE_NOT_FOUND = 15
        const val FLAG_INTERNAL_PLAYBACK_START = 16
        const val FLAG_INTERNAL_PLAYBACK_FIRST_FRAME = 17
        const val FLAB_PLAYBACK_RECENTLY_RECORD = 18

        const val FLAG_UNKNOWN_COMMAND_PACKET = 19
        const val FLAG_UNKNOWN_DATA_PACKET = 20
    }
}
