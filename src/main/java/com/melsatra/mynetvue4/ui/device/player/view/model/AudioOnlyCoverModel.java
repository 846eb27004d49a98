/*
 * Observable visitor name and avatar strings for the audio-only cover, both starting empty so
 * bound views get a non-null value.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import androidx.databinding.ObservableField;

public class AudioOnlyCoverModel {
    public ObservableField<String> visitorName = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
}
