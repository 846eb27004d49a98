/*
 * Observable state for the bottom buttons panel: by default the bar and positive button are shown
 * and enabled, the negative button is hidden but enabled, and both labels are empty.
 */
package com.melsatra.android.view;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class BottomButtonsPanelModel {
    public ObservableBoolean bottomBarVisible = new ObservableBoolean(true);
    public ObservableField<String> positiveBtnText = new ObservableField<>("");
    public ObservableField<String> negativeBtnText = new ObservableField<>("");
    public ObservableBoolean positiveBtnVisible = new ObservableBoolean(true);
    public ObservableBoolean negativeBtnVisible = new ObservableBoolean(false);
    public ObservableBoolean positiveBtnEnabled = new ObservableBoolean(true);
    public ObservableBoolean negativeBtnEnabled = new ObservableBoolean(true);

    /**
     * The targets are plain strings, so changing them does not notify the binding.
     */
    public String positiveTarget;
    public String negativeTarget;
}
