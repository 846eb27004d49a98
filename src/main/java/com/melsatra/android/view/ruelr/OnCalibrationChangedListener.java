/*
 * Callback receiving a unit index, a float value and whether the user caused the change.
 */
package com.melsatra.android.view.ruelr;

public interface OnCalibrationChangedListener {
  void onSelectedCalibrationChanged(int unitIndex, float value, boolean fromUser);
}
