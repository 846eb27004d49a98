/*
 * Holds the observable state of the history home screen for Android data binding: a month label
 * that starts empty and seven flags that all start false. Views bound to these fields update
 * whenever a value is set.
 */
package com.melsatra.mynetvue4.ui.history;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class HistoryHomeModel {
    public ObservableField<String> month            = new ObservableField<>("");
    public ObservableBoolean       inEditMode       = new ObservableBoolean(false);
    public ObservableBoolean       hasRings         = new ObservableBoolean(false);
    public ObservableBoolean       showType         = new ObservableBoolean(false);
    public ObservableBoolean       showCalendar     = new ObservableBoolean(false);
    public ObservableBoolean       editable         = new ObservableBoolean(false);
    public ObservableBoolean       hasPreviousMonth = new ObservableBoolean(false);
    public ObservableBoolean       hasNextMonth     = new ObservableBoolean(false);
}
