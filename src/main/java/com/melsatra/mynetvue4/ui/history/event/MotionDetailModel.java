/*
 * Observable state for the motion detail layout: list flags, paging position and total, and
 * overlay toggles, all starting as false or 0 until code updates them.
 */
package com.melsatra.mynetvue4.ui.history.event;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class MotionDetailModel {
    public ObservableBoolean emptyList       = new ObservableBoolean(false);
    public ObservableBoolean singleList      = new ObservableBoolean(false);
    public ObservableBoolean webError        = new ObservableBoolean(false);
    public ObservableBoolean supportPlayback = new ObservableBoolean(false);
    public ObservableInt     position        = new ObservableInt(0);
    public ObservableInt     total           = new ObservableInt(0);
    public ObservableBoolean showOsd         = new ObservableBoolean(false);
    public ObservableBoolean showWatermark   = new ObservableBoolean(false);
}
