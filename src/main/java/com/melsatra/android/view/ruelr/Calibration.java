/*
 * One ruler tick, stored as a line in unit-local coordinates whose end points are this RectF's
 * left/top and right/bottom. locate has the RulerConfig fill those edges, and the edges stay zero
 * until it runs. draw and drawMark copy the edges into a scratch rectangle shifted by the unit
 * position plus the ruler start position, so drawing never changes the local coordinates.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

@SuppressWarnings("WeakerAccess")
class Calibration extends RectF {
  private CalibrationType       type         = CalibrationType.LONG;
  private RectF                 absoluteRect = new RectF();

  Calibration(CalibrationType type) {
    setType(type);
  }

  void setType(CalibrationType type) {
    this.type = type;
  }

  CalibrationType getType() {
    return type;
  }

  void locate(
      final RulerConfig config,
      final RulerUnit unit,
      float spacing,
      int index) {
    config.updateCalibrationLocation(unit, this, spacing, index);
  }

  void draw(Canvas canvas, Paint paint, RulerUnitAttributes unitAttrs, PointF startPosition) {
    absoluteRect.set(this);
    absoluteRect.offset(unitAttrs.x + startPosition.x, unitAttrs.y + startPosition.y);
    canvas.drawLine(absoluteRect.left, absoluteRect.top, absoluteRect.right, absoluteRect.bottom, paint);
  }

  void drawMark(Canvas canvas, Paint bgPaint, RulerConfig config, RulerUnitAttributes attrs, PointF startPosition, float leftRatio, float rightRatio) {
    final float radius = config.getCalibrationMarkRadius();

    absoluteRect.set(this);
    absoluteRect.left += absoluteRect.width() * leftRatio;
    // The right edge moves in by this tick's local width times (1 - rightRatio), read from this
    // rather than from the scratch rect; a ratio of 1 or more leaves it in place.
    if (rightRatio < 1.0f) {
      absoluteRect.right -= width() * (1.0f - rightRatio);
    }

    absoluteRect.offset(attrs.x + startPosition.x, attrs.y + startPosition.y);
    config.updateCalibrationMarkLocation(type, absoluteRect, radius);

    canvas.drawRoundRect(absoluteRect, radius, radius, bgPaint);
  }
}
