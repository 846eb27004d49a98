/*
 * Lays out the ruler vertically: units are stacked top to bottom, each as wide as the view and as
 * tall as the unit length, and scrolling follows the view's Y scroll. Its methods turn the scroll
 * offset into the start position of the first drawn unit, place each unit, tick, mark and value
 * label, and drive flings on an OverScroller along Y only. getRulerOffset, getStartPosition and
 * getSelectedCalibrationLocation return the same field object on every call, so the next call
 * overwrites a result a caller still holds.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerVerticalConfig extends RulerConfigTpl {
    private static final Logger LOG = LoggerFactory.getLogger(RulerVerticalConfig.class.getSimpleName());
    private RectF selectedCalibrationRect = new RectF();
    private PointF startPosition = new PointF();
    private PointF rulerOffset = new PointF();
    RulerVerticalConfig(View view) {
        super(view, Orientation.VERTICAL);
    }

    @Override
    public int getUnitWidth() {
        return getMeasuredWidth();
    }

    @Override
    public int getUnitHeight() {
        // The unit length is truncated to whole pixels here, while other methods use the float
        // length.
        return (int) getUnitLength();
    }

    @Override
    public int getCalibrationLengthReference() {
        return getMeasuredWidth();
    }

    @Override
    public float getCalibrationValueOffset() {
        return getMeasuredWidth() * getCalibrationValueOffsetRatio();
    }

    @Override
    public float getCalibrationSpacing(RectF rect, int count) {
        // The height is split evenly by count; for example, 100 px and 10 ticks put them 10 px
        // apart.
        return (rect.bottom- rect.top) / count;
    }

    @Override
    public PointF getRulerOffset() {
        // The ruler's zero line is the vertical center of the view.
        rulerOffset.set(0, getMeasuredHeight() / 2F);
        return rulerOffset;
    }

    @Override
    int getUnitCountOfTheHalfRuler() {
        // Counts the whole units that fit in half the height; for example, a view 800 px tall with
        // 100 px units gives 4.
        return (int) (getMeasuredHeight() / 2F / getUnitLength());
    }

    @Override
    int getInvisibleUnitCount() {
        // Adds two units to the half-ruler count; getStartPosition begins this many units above
        // the unit at the scroll position.
        return getUnitCountOfTheHalfRuler() + 2;
    }

    @Override
    public float getScrollDistance(boolean absolute) {
        int scrollY = getViewScrollY();
        if (absolute) {
            float unitHeight = getUnitLength();
            // Rounds toward zero to a whole unit; for example, a scroll of 250 with 100 px units
            // gives 200.
            scrollY -= (scrollY % unitHeight);
        }
        return scrollY;
    }

    @Override
    public PointF getStartPosition() {
        float scrollDistance = getScrollDistance(false);
        float unitHeight = getUnitHeight();
        // For example, scroll 250, unit height 100 and 6 invisible units give an offset of 650 and
        // a start y of -400, a unit boundary six units above 200.
        float offset = scrollDistance % unitHeight + getInvisibleUnitCount() * unitHeight;
        startPosition.set(0, scrollDistance - offset);
        return startPosition;
    }

    @Override
    public RectF getSelectedCalibrationLocation() {
        float y = getMeasuredHeight() / 2F;
        float x = getMeasuredWidth();
        // A zero-height line across the full width at the view's center, shifted by the current
        // scroll.
        float top = y + getScrollDistance(false);
        selectedCalibrationRect.set(0, top, x, top);
        return selectedCalibrationRect;
    }

    @Override
    public void updateUnitAttributes(RulerUnitAttributes unitAttributes, PointF posOfZeroValueUnit, int index) {
        float x = 0, y = 0;
        float unitHeight = getUnitHeight();
        if (null != posOfZeroValueUnit) {
            x = posOfZeroValueUnit.x;
            y = posOfZeroValueUnit.y;
        }
        // Unit i is placed i unit heights below the zero-value unit, or below the origin when that
        // position is null.
        unitAttributes.set(x, y + index * unitHeight);
    }

    @Override
    public void updateCalibrationLocation(RulerUnit rulerUnit, Calibration calibration, float spacing, int index) {
        float length = getCalibrationLength(calibration.getType());
        // Each tick is a horizontal line from the unit's left edge, as long as its type requires.
        float top = rulerUnit.top + index * spacing;
        calibration.set(rulerUnit.left, top, rulerUnit.left + length, top);
    }

    @Override
    public void updateCalibrationMarkLocation(CalibrationType type, RectF calibration, float radius) {
        // The mark area reaches one tick spacing down, widens shorter ticks to the LONG length,
        // and reaches radius further to the left.
        calibration.bottom += getCalibrationSpacing();
        if (type != CalibrationType.LONG) {
            calibration.right -= getCalibrationLength(type);
            calibration.right += getCalibrationLength(CalibrationType.LONG);
        }
        calibration.left -= radius;
    }

    @Override
    public void updateCalibrationValueLocation(RulerUnit rulerUnit, RulerUnitAttributes unitAttributes, PointF startPosition, PointF valueLocation, float offset) {
        valueLocation.set(unitAttributes);
        // The unit's own x cancels out, so the label's x is the offset plus the start x, and its y
        // is the unit's y plus its top plus the start y.
        valueLocation.offset(offset - unitAttributes.x + startPosition.x, rulerUnit.top + startPosition.y);
    }

    @Override
    public void fixBackgroundPadding(RectF absoluteRect) {
        // The background widens sideways by the view's start and end padding.
        absoluteRect.left -= getViewPaddingStart();
        absoluteRect.right += getViewPaddingEnd();
    }

    @Override
    public float getVelocityCompat(VelocityTracker velocityTracker) {
        return velocityTracker.getYVelocity();
    }

    @Override
    public boolean fling(OverScroller scroller, int velocity) {
        int startX = 0;
        // Only Y moves: the X velocity is 0, and Y is unbounded in both directions.
        int startY = (int) getScrollDistance(false);
        int velocityX = 0;
        int velocityY = velocity;
        int maxX = 30;
        int minX = 0;
        int maxY = Integer.MAX_VALUE;
        int minY = Integer.MIN_VALUE;
        LOG.debug("start({}, {}), velocity({}, {}), x({} -> {}), y({} -> {})", startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        return true;
    }

    @Override
    void flingBy(OverScroller scroller, float startY, float distance) {
        // Scrolls the view straight to the target without using the scroller.
        scrollViewTo(0, (int) (startY + distance));
    }
}
