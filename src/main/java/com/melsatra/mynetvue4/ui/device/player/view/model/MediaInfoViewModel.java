/*
 * Observable stream and service text for a media info overlay, with a visibility flag that starts
 * hidden and a collapse flag that starts collapsed.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class MediaInfoViewModel {

    public ObservableField<String> stream = new ObservableField<>("");
    public ObservableField<String> service = new ObservableField<>("");
    public ObservableBoolean visible = new ObservableBoolean(false);
    public ObservableBoolean collapse = new ObservableBoolean(true);
}
