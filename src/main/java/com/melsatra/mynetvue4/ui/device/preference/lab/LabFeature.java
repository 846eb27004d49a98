/*
 * Holds a display name in an observable field that bindings can watch, and forwards show() to an
 * optional entry callback, doing nothing when no entry was given.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import androidx.databinding.ObservableField;

public class LabFeature {
    public ObservableField<String> name = new ObservableField<>("");

    private final LabFeatureEntry entry;

    public LabFeature(final String name, final LabFeatureEntry entry) {
        this.name.set(name);
        this.entry = entry;
    }

    public void show() {
        if(entry != null) entry.onShowLabFeature(this);
    }


    public interface LabFeatureEntry {
        void onShowLabFeature(final LabFeature feature);
    }
}
