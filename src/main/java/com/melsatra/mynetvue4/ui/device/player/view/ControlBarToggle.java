/*
 * Callback for a request to toggle the player's control bar.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

public interface ControlBarToggle {
    void onPlayerControlBarToggle();
}
