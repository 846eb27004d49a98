/*
 * Observable flags for the recording indicator: whether it uses full-screen layout and whether it
 * shows.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

public class RecordingViewModel {

    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public ObservableBoolean visible = new ObservableBoolean(false);
}
