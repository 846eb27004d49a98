/*
 * Lays the ruler out along the x axis. Units are the unit length wide (truncated to int) and the
 * padded content height tall. Ticks are vertical lines hanging from the unit's top edge, and the
 * host view's scrollX serves as the scroll distance. getStartPosition aligns drawing to a unit
 * boundary a fixed number of units left of the scroll position, and updateUnitAttributes steps
 * right from there one unit width per index. updateCalibrationLocation then places ticks within
 * each unit by spacing. The selected calibration is the vertical line at the middle of the content
 * width.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerHorizontalConfig extends RulerConfigTpl {
  private static final Logger LOG = LoggerFactory.getLogger(RulerHorizontalConfig.class.getSimpleName());
  private RectF     selectedCalibrationRect = new RectF();
  private PointF    startPosition           = new PointF();
  private PointF    rulerOffset             = new PointF();

  RulerHorizontalConfig(View v) {
    super(v, Orientation.HORIZONTAL);
  }

  @Override
  public int getUnitWidth() {
    // Truncated to int, so a unit length of 157.5 gives 157.
    return (int) getUnitLength();
  }

  @Override
  public int getUnitHeight() {
    return getMeasuredHeight();
  }

  @Override
  public int getCalibrationLengthReference() {
    // Tick lengths scale with content height: with a height of 100, LONG is 25, MIDDLE 18 and
    // SHORT 10.
    return getMeasuredHeight();
  }

  @Override
  public float getCalibrationValueOffset() {
    return getMeasuredHeight() * getCalibrationValueOffsetRatio();
  }

  @Override
  public float getCalibrationSpacing(RectF unitRect, int calibrations) {
    // With zero calibrations, float division yields infinity or NaN rather than throwing.
    return (unitRect.right - unitRect.left) / calibrations;
  }

  @Override
  public PointF getRulerOffset() {
    rulerOffset.set(getMeasuredWidth() / 2f, 0);
    return rulerOffset;
  }

  @Override
  int getUnitCountOfTheHalfRuler() {
    float length = getMeasuredWidth() / 2f;
    // A content width of 1000 and a unit length of 120 give 500 / 120, truncated to 4.
    return (int) (length / getUnitLength());
  }

  int getInvisibleUnitCount() {
    // 4 half-ruler units plus 2 gives 6 units drawn before the first visible one.
    return getUnitCountOfTheHalfRuler() + INVISIBLE_UNIT_COUNT_PER_END;
  }

  public float getScrollDistance(boolean trim) {
    int distance = getViewScrollX();

    if (trim) {
      // Trim the current distance, only keep value by integer multiples unit
      float unitLength = getUnitLength();
      // A distance of 250 with a unit length of 120 becomes 240.
      distance = (int) (distance - distance % unitLength);
    }

    return distance;
  }

  public PointF getStartPosition() {
    float scrollDistance = getScrollDistance(false);
    float unitWidth = getUnitWidth();
    float invisibleWidth = unitWidth * getInvisibleUnitCount();
    float overWidth = scrollDistance % unitWidth;//The scroll position is a subunit position, which is relative to the normal position
    float alignmentOffset = overWidth + invisibleWidth;
    // Scroll 250, unit width 120 and 6 invisible units give 250 - (10 + 720) = -480, a unit
    // boundary. For -250, Java's remainder is -10, giving -960, which is still a multiple of 120.
    float startX = scrollDistance - alignmentOffset;

    startPosition.set(startX, 0);

    return startPosition;
  }

  public RectF getSelectedCalibrationLocation() {
    float halfWidth = getMeasuredWidth() / 2f;
    float height = getMeasuredHeight();
    float scrollX = getScrollDistance(false);
    // The middle of the content width shifted by the scroll, as a zero-width line spanning the
    // full height.
    float startX = scrollX + halfWidth;
    selectedCalibrationRect.set(startX, 0, startX, height);

    return selectedCalibrationRect;
  }

  @Override
  public void updateUnitAttributes(RulerUnitAttributes attrs, PointF startPosition, int index) {
    float w = getUnitWidth();
    float x = 0;
    float y = 0;
    if (startPosition != null) {
      x = startPosition.x;
      y = startPosition.y;
    }
    attrs.set(x + index * w, y);
  }

  @Override
  public void updateCalibrationLocation(
      RulerUnit unitLocation,
      Calibration calibration,
      float spacing,
      int index) {
    float height = getCalibrationLength(calibration.getType());
    float locationX = unitLocation.left + spacing * index;
    float locationY = unitLocation.top;
    // A vertical line at the unit's left plus spacing times index, running down from the unit's
    // top by this type's length.
    calibration.set(locationX, locationY, locationX, locationY + height);
  }

  @Override
  public void updateCalibrationMarkLocation(CalibrationType type, RectF location, float radius) {
    float space = getCalibrationSpacing();
    location.right += space;
    // Short and middle marks are stretched so their bottom matches a long tick's. With a height of
    // 100, a short mark's bottom grows by 25 - 10 = 15.
    if (type != CalibrationType.LONG) {
      location.bottom -= getCalibrationLength(type);
      location.bottom += getCalibrationLength(CalibrationType.LONG);
    }
    // Raising the top by the corner radius lets the rounded end start above the tick.
    location.top -= radius;
  }

  @Override
  public void updateCalibrationValueLocation(
      RulerUnit rulerUnit,
      RulerUnitAttributes attrs,
      PointF rulerStartPosition,
      PointF valuePosition,
      float valueMetricsHeight) {

    //noinspection SuspiciousNameCombination
    valuePosition.set(attrs);
    // The attrs.y terms cancel, so the label's y is always valueMetricsHeight plus the start y,
    // and its x is attrs.x plus the unit's left plus the start x.
    valuePosition.offset(rulerUnit.left + rulerStartPosition.x, valueMetricsHeight - attrs.y + rulerStartPosition.y);
  }

  public void fixBackgroundPadding(RectF backgroundRect) {
    backgroundRect.top -= getViewPaddingTop();
    backgroundRect.bottom += getViewPaddingBottom();
  }

  @Override
  public float getVelocityCompat(VelocityTracker tracker) {
    return tracker.getXVelocity();
  }

  @Override
  public boolean fling(OverScroller scroller, int velocityX) {
    int startX = (int) getScrollDistance(false);
    int startY = 0;
    int velocityY = 0;
    // x is unbounded on both sides and no vertical velocity is given; this method always returns
    // true once called.
    int minX = Integer.MIN_VALUE;
    int maxX = Integer.MAX_VALUE;
    int minY = 0;
    int maxY = 30;
    
    LOG.debug("start({}, {}), velocity({}, {}), x({} -> {}), y({} -> {})",
        startX, startY, velocityX, velocityY,
        minX, maxX, minY, maxY);
    
    scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

    return true;
  }

  @Override
  void flingBy(OverScroller scroller, float lastPosition, float target) {
    float distance = lastPosition + target;
    // Jumps the host view straight to the summed scroll offset with scrollTo instead of animating
    // through the scroller.
    scrollViewTo((int) distance, 0);
  }
}
