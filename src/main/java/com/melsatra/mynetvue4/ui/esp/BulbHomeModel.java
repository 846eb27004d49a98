package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * Binding fields of the bulb's main screen, written from the device's light state.
 */
public class BulbHomeModel {
    public final ObservableBoolean on = new ObservableBoolean(false);
    /**
     * Set from the node first, then from shadow reports.
     */
    public final ObservableBoolean online = new ObservableBoolean(false);
    /**
     * 0 to 100.
     */
    public final ObservableInt brightness = new ObservableInt(0);
    /**
     * ARGB colour of the ring; 0 until a light is read.
     */
    public final ObservableInt ringColor = new ObservableInt(0);
}
