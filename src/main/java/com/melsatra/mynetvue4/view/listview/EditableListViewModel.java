/*
 * Observable view state for EditableListView, plus a selection counter that drives hasSelections.
 */
package com.melsatra.mynetvue4.view.listview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class EditableListViewModel {
    public ObservableBoolean centerSelector = new ObservableBoolean(true);
    public ObservableBoolean emptyList = new ObservableBoolean(true);
    public ObservableBoolean inEditMode = new ObservableBoolean(false);
    public ObservableBoolean supportDeleteAll = new ObservableBoolean(false);
    public ObservableBoolean hasSelections = new ObservableBoolean(false);
    public ObservableField<String> emptyText = new ObservableField<>();
    public ObservableField<String> emptyTextDetail = new ObservableField<>();
    public ObservableBoolean canAdd = new ObservableBoolean(false);
    /**
     * Number of checked rows. Each change moves it by one and recomputes hasSelections: going from
     * 0 to 1 sets true, and going from 1 to 0 sets false.
     */
    private volatile int selections = 0;

    public void increaseSelections() {
        selections++;
        hasSelections.set(selections > 0);
    }

    public void decreaseSelections() {
        selections--;
        hasSelections.set(selections > 0);
    }

    public void resetSelections() {
        // Zeroes the counter without touching any row's checked flag.
        selections = 0;
        hasSelections.set(false);
    }
}
