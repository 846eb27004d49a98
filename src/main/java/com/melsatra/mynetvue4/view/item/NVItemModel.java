/*
 * Observable strings that the item layout binds to; NVItem writes them only when given non-empty
 * text.
 */
package com.melsatra.mynetvue4.view.item;

import androidx.databinding.ObservableField;

public class NVItemModel {
    public final ObservableField<String> nvLeftText = new ObservableField<>("");
    public final ObservableField<String> nvLeftTips = new ObservableField<>("");
    public final ObservableField<String> nvRightText = new ObservableField<>("");
    public final ObservableField<String> nvRedPointNum = new ObservableField<>("");
}
