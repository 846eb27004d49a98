/*
 * Implements the axis-neutral part of RulerConfig. It holds style settings (colors, alpha, text
 * size, and stroke and length ratios per calibration type) and derives unit length as calibration
 * spacing times calibrations per unit. It also turns the scroll distance into unit indexes and
 * fractional selections. Subclasses supply the axis-specific pieces: unit sizes, the lead-in unit
 * counts, the scroll distance and the actual fling or scroll. getScrollIndex, getSelection and
 * flingToSelection call back into those. The host view is held weakly, and each view query returns
 * zero once the view is gone.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.melsatra.android.view.ViewUtils;

import java.lang.ref.WeakReference;

abstract class RulerConfigTpl implements RulerConfig {
  /**
   * Extra units beyond the half-ruler count; the horizontal subclass adds these to get its
   * invisible lead-in units.
   */
  static final int INVISIBLE_UNIT_COUNT_PER_END = 2;
  private static final float  DEFAULT_VIEW_ALPHA                          = 0.9f;
  private static final float  DEFAULT_SHORT_CALIBRATION_LENGTH_RATIO      = 0.1f;
  private static final float  DEFAULT_MIDDLE_CALIBRATION_LENGTH_RATIO     = 0.18f;
  private static final float  DEFAULT_LONG_CALIBRATION_LENGTH_RATIO       = 0.25f;
  private static final float  DEFAULT_TEXT_VERTICAL_OFFSET_RATIO          = 0.64f;
  private static final float  DEFAULT_SHORT_CALIBRATION_STROKE_WIDTH_RATIO = 0.5f;
  private static final float  DEFAULT_MIDDLE_CALIBRATION_STROKE_WIDTH_RATIO = 0.75f;
  private static final float  DEFAULT_LONG_CALIBRATION_STROKE_WIDTH_RATIO = 1f;
  private static final int    DEFAULT_TEXT_COLOR                          = 0xff808080;
  private static final int    DEFAULT_CALIBRATION_COLOR                   = 0xff808080;
  private static final int    DEFAULT_TEXT_SIZE                           = 12;
  private static final int    DEFAULT_BACKGROUND_COLOR                    = 0xe5f7f7f7;

  /**
   * Weak so this config does not keep the view alive; every getter below falls back to 0 when
   * get() returns null.
   */
  private WeakReference<View>   reference;
  /**
   * Fling thresholds in pixels per second: below velocityMin no fling starts, and velocityMax caps
   * the computed velocity.
   */
  private int velocityMin;
  private int velocityMax;
  private float                 calibrationSpacing;
  private RectF                 unitRectF                           = new RectF();

  private float                 shortCalibrationLengthRatio         = DEFAULT_SHORT_CALIBRATION_LENGTH_RATIO;
  private float                 middleCalibrationLengthRatio        = DEFAULT_MIDDLE_CALIBRATION_LENGTH_RATIO;
  private float                 longCalibrationLengthRatio          = DEFAULT_LONG_CALIBRATION_LENGTH_RATIO;
  private float                 calibrationTextOffsetRatio          = DEFAULT_TEXT_VERTICAL_OFFSET_RATIO;
  private float                 shortCalibrationStrokeWidthRatio    = DEFAULT_SHORT_CALIBRATION_STROKE_WIDTH_RATIO;
  private float                 middleCalibrationStrokeWidthRatio   = DEFAULT_MIDDLE_CALIBRATION_STROKE_WIDTH_RATIO;
  private float                 longCalibrationStrokeWidthRatio     = DEFAULT_LONG_CALIBRATION_STROKE_WIDTH_RATIO;

  private float                 rulerAlpha                          = DEFAULT_VIEW_ALPHA;
  /**
   * Base stroke width that the per-type ratios scale: LONG 4, MIDDLE 3, SHORT 2.
   */
  private float                 calibrationStrokeWidth              = 4.0f;
  private float                 calibrationTextSize                 = DEFAULT_TEXT_SIZE;
  private int                   calibrationTextColor                = DEFAULT_TEXT_COLOR;
  private int                   calibrationColor                    = DEFAULT_CALIBRATION_COLOR;
  private int                   rulerBackgroundColor                = DEFAULT_BACKGROUND_COLOR;
  /**
   * With the defaults a unit holds 12 ticks: 1 long, 1 middle and 10 short.
   */
  private int                   calibrationsPerUnit                 = 12;
  private int                   middleCalibrationsPerUnit           = 1;
  
  private final Orientation orientation;

  public RulerConfigTpl(View v, Orientation orientation) {
    Context context = v.getContext();
    reference = new WeakReference<>(v);
    // Starting spacing between neighbouring ticks, from ViewUtils.dip2px(context, 5.0f).
    calibrationSpacing = ViewUtils.dip2px(context, 5.0f);
    velocityMin = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    velocityMax = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    this.orientation = orientation;
  }

  abstract int getUnitCountOfTheHalfRuler();
  abstract int getInvisibleUnitCount();

  @Override
  public Orientation getOrientation() {
    return orientation;
  }

  @Override
  public void loadAttributeSet(Context context, final AttributeSet attrs) {
    // Without attributes every style field keeps its default.
    if (attrs == null) {
      return;
    }
    TypedArray a =
        context.obtainStyledAttributes(attrs, new int[]{
        android.R.attr.text,
        android.R.attr.textColor,
        android.R.attr.textSize,
        android.R.attr.alpha,
        android.R.attr.color,
        android.R.attr.colorBackground
    }, 0, 0);

    // Indexes are positions in the array above: 1 textColor, 2 textSize, 3 alpha, 4 color, 5
    // colorBackground.
    calibrationTextColor = a.getColor(1, DEFAULT_TEXT_COLOR);
    // The default of 12 is returned as is, so it counts as 12 pixels.
    calibrationTextSize = a.getDimensionPixelSize(2, DEFAULT_TEXT_SIZE);
    rulerAlpha = a.getFloat(3, DEFAULT_VIEW_ALPHA);
    calibrationColor = a.getColor(4, DEFAULT_CALIBRATION_COLOR);
    rulerBackgroundColor = a.getColor(5, DEFAULT_BACKGROUND_COLOR);
    // Returns the TypedArray to the framework; it must not be read after this.
    a.recycle();
  }

  @Override
  public void setCalibrationsPerUnit(int calibrationsPerUnit, int middleCalibrationsPerUnit) {
    this.calibrationsPerUnit = calibrationsPerUnit;
    this.middleCalibrationsPerUnit = middleCalibrationsPerUnit;
  }

  private View getHostView() {
    return reference.get();
  }

  int getViewWidth() {
    View hostView = getHostView();
    if (hostView == null) {
      return 0;
    }else {
      return hostView.getWidth();
    }
  }

  int getViewHeight() {
    View hostView = getHostView();
    if (hostView == null) {
      return 0;
    }else {
      return hostView.getHeight();
    }
  }
  
  /**
   * Content width between start and end padding, used as the ruler's drawable width; 0 once the
   * view is gone.
   */
  int getMeasuredWidth() {
    return getViewWidth() - getViewPaddingStart() - getViewPaddingEnd();
  }

  int getMeasuredHeight() {
    return getViewHeight() - getViewPaddingTop() - getViewPaddingBottom();
  }

  int getViewPaddingStart() {
    View hostView = getHostView();
    if (hostView != null) {
      return hostView.getPaddingStart();
    }else {
      return 0;
    }
  }

  int getViewPaddingEnd() {
    View hostView = getHostView();
    if (hostView != null) {
      return hostView.getPaddingEnd();
    }else {
      return 0;
    }
  }

  int getViewPaddingTop() {
    View hostView = getHostView();
    if (hostView != null) {
      return hostView.getPaddingTop();
    }else {
      return 0;
    }
  }

  int getViewPaddingBottom() {
    View hostView = getHostView();
    if (hostView != null) {
      return hostView.getPaddingBottom();
    }else {
      return 0;
    }
  }
  
  int getViewScrollX() {
    View hostView = getHostView();
    if (hostView == null) {
      return 0;
    }else {
      return hostView.getScrollX();
    }
  }
  
  int getViewScrollY() {
    View hostView = getHostView();
    if (hostView == null) {
      return 0;
    }else {
      return hostView.getScrollY();
    }
  }

  @Override
  public RectF getUnitRect() {
    float width = getUnitWidth();
    float height = getUnitHeight();
    unitRectF.set(0, 0, width + 0, height + 0);
    return unitRectF;
  }

  @Override
  public int getUnitCount() {
    // Counts the visible half-ruler plus lead-in units for both halves. With a measured width of
    // 1000 and a unit length of 120 in the horizontal subclass, that is 4 + 6 = 10, giving 20.
    return (getUnitCountOfTheHalfRuler() + getInvisibleUnitCount()) * 2;
  }

  @Override
  public float getCalibrationLength(CalibrationType type) {
    float ratio = getCalibrationLengthRatio(type);
    return getCalibrationLengthReference() * ratio;
  }

  @Override
  public void setCalibrationColor(int color) {
    calibrationColor = color;
  }

  @Override
  public void setCalibrationValueColor(int color) {
    calibrationTextColor = color;
  }

  @Override
  public void setCalibrationValueSize(float size) {
    calibrationTextSize = size;
  }

  @Override
  public float getUnitLength() {
    // For example, a spacing of 10 px times 12 calibrations gives a unit length of 120.
    return getCalibrationSpacing() * getCalibrationsPerUnit();
  }

  @Override
  public int getCalibrationsPerUnit() {
    return calibrationsPerUnit;
  }

  @Override
  public int getCalibrationsPerUnit(CalibrationType type) {
    if (type == null) {
      throw new IllegalArgumentException("type could not be null!");
    }

    // The three counts always add up to calibrationsPerUnit: 1 + m + (total - m - 1).
    switch (type) {
      case LONG:
        return 1;
      case MIDDLE:
        return middleCalibrationsPerUnit;
      case SHORT:
        return calibrationsPerUnit - middleCalibrationsPerUnit - 1;
    }

    throw new UnsupportedOperationException("type will not be processed!");
  }

  @Override
  public float getCalibrationSpacing() {
    return calibrationSpacing;
  }

  @Override
  public float getCalibrationValueSize() {
    return calibrationTextSize;
  }

  @Override
  public int getCalibrationValueColor() {
    return calibrationTextColor;
  }

  @Override
  public int getCalibrationColor() {
    return calibrationColor;
  }

  @Override
  public float getAlpha() {
    return rulerAlpha;
  }

  @Override
  public int getBackgroundColor() {
    return rulerBackgroundColor;
  }

  @Override
  public float getCalibrationStrokeWidth() {
    return calibrationStrokeWidth;
  }

  @Override
  public float getCalibrationStrokeWidth(CalibrationType type) {
    float defaultWidth = getCalibrationStrokeWidth();
    float ratio;
    // A null type makes the enum switch throw NullPointerException; unknown values fall to the
    // short ratio.
    switch (type) {
      case LONG:
        ratio = longCalibrationStrokeWidthRatio;
        break;
      case MIDDLE:
        ratio = middleCalibrationStrokeWidthRatio;
        break;
      case SHORT:
      default:
        ratio = shortCalibrationStrokeWidthRatio;
        break;
    }

    return defaultWidth * ratio;
  }

  @Override
  public float getCalibrationValueOffsetRatio() {
    return calibrationTextOffsetRatio;
  }

  @Override
  public float getCalibrationLengthRatio(CalibrationType type) {
    switch (type) {
      case LONG:
        return longCalibrationLengthRatio;
      case MIDDLE:
        return middleCalibrationLengthRatio;
      case SHORT:
      default:
        return shortCalibrationLengthRatio;
    }
  }

  @Override
  public Paint getPaintByCalibrationType(CalibrationType type, Paint paint) {
    // Mutates and returns the same Paint, so the caller's paint keeps this stroke width
    // afterwards.
    paint.setStrokeWidth(getCalibrationStrokeWidth(type));
    return paint;
  }

  @Override
  public int getScrollIndex(boolean total) {
    // Integer division truncates toward zero. A scroll of 250 with a unit length of 120 gives 2,
    // and with 6 invisible units the non-total result is -4.
    float distance = getScrollDistance(false);
    float unitLength = getUnitLength();
    int index = (int) (distance / unitLength);
    return !total ? index - getInvisibleUnitCount() : index;
  }

  @Override
  public float getSelection() {
    float unitLength = getUnitLength();
    float distance = getScrollDistance(false);
    // Fractional unit position of the scroll, e.g. 250 / 120 ≈ 2.083.
    return distance / unitLength;
  }

  @Override
  public boolean fling(OverScroller scroller, VelocityTracker tracker) {
    boolean fling = false;

    // Velocity is in pixels per second because of the 1000 ms window, clamped to velocityMax.
    tracker.computeCurrentVelocity(1000, velocityMax);
    // The cast applies before negating. Negating makes a leftward swipe (negative velocity) yield
    // a positive fling that raises the scroll offset.
    int velocityX = (int) getVelocityCompat(tracker) * -1;
    // Slower swipes start no fling, and the method then returns false.
    if (Math.abs(velocityX) > velocityMin) {
      fling |= this.fling(scroller, velocityX);
    }

    return fling;
  }

  @Override
  public void flingToSelection(OverScroller scroller, float selection) {
    float unitLength = getUnitLength();
    // From selection 2.083 to 3 with a unit length of 120, the delta is about 110, so a scroll of
    // 250 reaches 360, exactly 3 units.
    float distance = (selection - getSelection()) * unitLength;
    flingBy(scroller, getScrollDistance(false), distance);
  }

  void scrollViewTo(int x, int y) {
    View hostView = getHostView();
    if (hostView != null) {
      hostView.scrollTo(x, y);
    }
  }

  abstract boolean fling(OverScroller scroller, int velocityX);

  abstract void flingBy(OverScroller scroller, float distance, float targetDistance);

  @Override
  public float getCalibrationMarkRadius() {
    // Fixed corner radius in pixels that drawMark uses for rounding and that raises the mark's top
    // edge.
    return 10.0f;
  }
}
