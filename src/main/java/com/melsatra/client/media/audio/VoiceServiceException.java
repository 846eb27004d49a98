/*
 * Checked error that VoiceService.init can throw and that the audio handler's init passes on.
 */
package com.melsatra.client.media.audio;

public class VoiceServiceException extends Exception {
    public VoiceServiceException() {

    }

    public VoiceServiceException(String msg) {
        super(msg);
    }

    public VoiceServiceException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
