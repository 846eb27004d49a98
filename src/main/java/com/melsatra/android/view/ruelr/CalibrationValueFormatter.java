/*
 * Maps an integer index to a string for display.
 */
package com.melsatra.android.view.ruelr;

public interface CalibrationValueFormatter {
  String format(int index);
}
