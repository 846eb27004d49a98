/*
 * Observable title text and description visibility flag that are bound into the radio button panel
 * layout.
 */
package com.melsatra.android.view.radio;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class NvRadioButtonPanelModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableBoolean descriptionVisible = new ObservableBoolean(false);
}
