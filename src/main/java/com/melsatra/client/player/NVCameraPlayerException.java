/*
 * Signals player failures with an ErrorType category alongside the usual message and cause; the
 * one-argument constructor uses the enum constant's name as the message.
 */
package com.melsatra.client.player;

public class NVCameraPlayerException extends Exception {

    public enum ErrorType {
        ILLEGAL_STATE,
        INVALID_PARAM,
        OPERATION_FAILED,
    }

    private ErrorType errorType;

    public NVCameraPlayerException(ErrorType errorType) {
        // ErrorType.INVALID_PARAM gives the message INVALID_PARAM; a null type throws
        // NullPointerException at name().
        this(errorType, errorType.name());
    }

    public NVCameraPlayerException(ErrorType errorType, String detailMessage) {
        super(detailMessage);
        this.errorType = errorType;
    }

    public NVCameraPlayerException(ErrorType errorType, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }



}
