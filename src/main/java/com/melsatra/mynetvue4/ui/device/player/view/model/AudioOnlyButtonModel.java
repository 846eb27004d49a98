/*
 * Observable flags for data binding that hold whether the audio-only button is in full-screen
 * layout and whether its tip shows.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

public class AudioOnlyButtonModel {
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public ObservableBoolean tipVisible = new ObservableBoolean(false);
}
