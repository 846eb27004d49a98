/*
 * Declares what a ruler view asks of its layout: unit and calibration sizes, paint settings, where
 * ticks, marks and value labels go, and how scroll offsets map to units and selections.
 * RulerConfigTpl supplies the axis-neutral parts and RulerHorizontalConfig the horizontal layout.
 * The update methods write their results into objects the caller passes in. In the shown
 * implementations, getUnitRect, getRulerOffset, getStartPosition and
 * getSelectedCalibrationLocation return one reused instance each, so a result must be read before
 * the next call.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.widget.OverScroller;

interface RulerConfig {
  boolean DRAW_BACKGROUND     = false;
  
  Orientation getOrientation();
  void loadAttributeSet(Context context, final AttributeSet attrs);
  /**
   * In RulerConfigTpl the first argument becomes the total calibrations per unit, and the short
   * count is derived from both arguments.
   */
  void setCalibrationsPerUnit(final int unitCount, final int middleCalibrationCount);
  
  float getCalibrationSpacing();
  int getUnitCount();
  RectF getUnitRect();
  PointF getRulerOffset();
  int getUnitWidth();
  int getUnitHeight();
  PointF getStartPosition();
  void updateUnitAttributes(RulerUnitAttributes attrs, PointF startPosition, int unitIndex);
  
  float getUnitLength();
  float getSelection();
  int getCalibrationsPerUnit();
  /**
   * In RulerConfigTpl the per-type counts are 1 long, the middle count, and the remainder as
   * short, so together they equal getCalibrationsPerUnit().
   */
  int getCalibrationsPerUnit(CalibrationType type);

  float getCalibrationMarkRadius();
  void updateCalibrationMarkLocation(CalibrationType type, RectF location, float radius);
  float getCalibrationStrokeWidth();
  float getCalibrationStrokeWidth(CalibrationType type);
  void setCalibrationColor(int color);
  int getCalibrationColor();

  float getCalibrationLengthRatio(CalibrationType type);
  int getCalibrationLengthReference();
  float getCalibrationLength(CalibrationType type);
  /**
   * Fills the calibration's edges relative to the unit; the spacing times the index gives its
   * offset along the ruler.
   */
  void updateCalibrationLocation(RulerUnit location, Calibration calibration, float spacing, int index);

  float getCalibrationValueOffsetRatio();
  float getCalibrationValueOffset();
  float getCalibrationValueSize();
  int getCalibrationValueColor();
  void setCalibrationValueSize(float size);
  void setCalibrationValueColor(int color);
  float getCalibrationSpacing(RectF unitRect, int calibrations);
  void updateCalibrationValueLocation(RulerUnit rulerUnit, RulerUnitAttributes attrs, PointF rulerStartPosition, PointF valuePosition, float valueMetricsHeight);

  Paint getPaintByCalibrationType(CalibrationType type, Paint paint);
  float getAlpha();
  int getBackgroundColor();
  void fixBackgroundPadding(RectF backgroundRect);

  boolean fling(OverScroller scroller, VelocityTracker tracker);
  float getVelocityCompat(VelocityTracker tracker);
  /**
   * With trim set, the distance is rounded down to whole unit lengths.
   */
  float getScrollDistance(boolean trim);
  /**
   * With total set it is the raw count from the scroll origin; otherwise the invisible lead-in
   * units are subtracted, giving the index of the first unit laid out.
   */
  int getScrollIndex(boolean total);
  void flingToSelection(OverScroller scroller, float selection);
  
  RectF getSelectedCalibrationLocation();
}
