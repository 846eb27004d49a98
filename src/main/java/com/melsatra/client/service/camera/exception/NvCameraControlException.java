/*
 * Checked exception that pairs an ENvCameraControlError with a message. When no message is given,
 * the error's enum name becomes the message, so getError and getMessage both identify the failure.
 */
package com.melsatra.client.service.camera.exception;

public class NvCameraControlException extends Exception {
    private ENvCameraControlError error;

    public NvCameraControlException(ENvCameraControlError error, String message) {
        super(message);
        this.error = error;
    }

    public NvCameraControlException(ENvCameraControlError error) {
        super(error.name());
        this.error = error;
    }

    public NvCameraControlException(ENvCameraControlError error, Throwable cause) {
        super(error.name(), cause);
        this.error = error;
    }

    public ENvCameraControlError getError() {
        return error;
    }
}
