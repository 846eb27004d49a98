/*
 * Observable flags for the video loading overlay: overall visibility, whether a thumbnail has
 * loaded, and whether loading is in progress. All three start false.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;

public class VideoLoadingViewModel {

    public ObservableBoolean visible = new ObservableBoolean(false);
    public ObservableBoolean thumbnailLoaded = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
}
