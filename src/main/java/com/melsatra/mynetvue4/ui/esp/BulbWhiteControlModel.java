package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableInt;

/**
 * Binding fields of the white light screen: brightness and cold share, both 0 to 100, and the
 * colour the mix gives.
 */
public class BulbWhiteControlModel {
    public final ObservableInt brightness = new ObservableInt(0);
    /**
     * Holds a colour int, unlike the two 0 to 100 fields above.
     */
    public final ObservableInt ratio = new ObservableInt(0);
    public final ObservableInt ringColor = new ObservableInt(0);
}
