/*
 * Lists the error kinds a camera control operation can report, and maps command error codes from a
 * camera reply onto them.
 */
package com.melsatra.client.service.camera.exception;

import com.melsatra.client.packet.camera.cmd.ack.ENvCameraCMDError;

public enum ENvCameraControlError {
    TRAN_LOGIN_FAILED,
    TRAN_SESSION_CLOSED,
    TRAN_ALREADY_LOGIN,
    TRAN_BAD_REQUEST,
    TRAN_RING_CALL_TIMEOUT,
    LOCAL_PARSE_CHANNEL_INFO_FAILED,
    LOCAL_OP_NOT_SUPPORTED,
    LOCAL_OP_FAILED,
    LOCAL_INVALID_PARAM,
    LOCAL_CONNECTION_ERROR,
    LOCAL_ILLEGAL_STATE,
    DEVICE_OFFLINE,
    GET_TICKET_FAILED,
    INFO_OUT_OF_DATE,
    CAMERA_UNKNOWN,
    CAMERA_TOKEN_INVALID,
    CAMERA_REPLAY_FILE_NOT_FOUND,
    CAMERA_CODEC_ERROR,
    CAMERA_SESSIONS_LIMIT_EXCESS,
    ;
    
    /**
     * Each of the five listed command errors maps to its own CAMERA_ value, with UNKNOWN_ERROR
     * going to CAMERA_UNKNOWN. Every code not listed also falls to CAMERA_UNKNOWN. A null
     * errorCode makes the enum switch throw NullPointerException.
     */
    public static ENvCameraControlError parseFromCA2CTErrorCode(ENvCameraCMDError errorCode) {
        switch (errorCode) {
        case SESSIONS_LIMIT_EXCESS:
            return CAMERA_SESSIONS_LIMIT_EXCESS;
        case PLAYBACK_FILE_NOT_FOUND:
            return CAMERA_REPLAY_FILE_NOT_FOUND;
        case TOKEN_INVALID:
            return CAMERA_TOKEN_INVALID;
        case UNKNOWN_ERROR:
            return CAMERA_UNKNOWN;
        case CODEC_ERROR:
            return CAMERA_CODEC_ERROR;
        default:
            return CAMERA_UNKNOWN;
        }
    }
    
}
