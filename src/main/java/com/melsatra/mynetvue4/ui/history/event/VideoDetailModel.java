/*
 * Holds the bindable UI state of the event video screen: flags for a running download, the time
 * overlay and the watermark, plus the debug text panel.
 */
package com.melsatra.mynetvue4.ui.history.event;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class VideoDetailModel {
    public ObservableBoolean downloading = new ObservableBoolean(false);
    public ObservableBoolean showOsd = new ObservableBoolean(false);
    public ObservableBoolean showWatermark = new ObservableBoolean(false);
    /**
     * Starts empty and is only filled while debugInfoVisible is true.
     */
    public ObservableField<String> debugInfo = new ObservableField<>("");
    public ObservableBoolean debugInfoVisible = new ObservableBoolean(false);
}
