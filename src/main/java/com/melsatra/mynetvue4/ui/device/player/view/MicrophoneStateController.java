/*
 * Callback reporting whether the microphone is enabled and whether the change was manual.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

public interface MicrophoneStateController {
    void onMicrophoneStateChanged(boolean enable, boolean manual);
}
