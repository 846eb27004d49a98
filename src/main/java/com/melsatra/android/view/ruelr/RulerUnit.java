/*
 * Models one ruler unit as a rectangle that owns a fixed number of ticks (Calibration objects).
 * resetCalibrations must run before any drawing: it takes the unit bounds from RulerConfig, gives
 * each tick a LONG, MIDDLE or SHORT type, and lets the config place it. The draw methods then take
 * a RulerUnitAttributes, which carries the unit's offset and index, plus a start position, and add
 * both to the unit's geometry. RulerConfig supplies the spacing, paints and text placement for the
 * orientation in use.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.melsatra.client.utils.MathUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RulerUnit extends RectF {
    private static final Logger LOG = LoggerFactory.getLogger(RulerUnit.class.getSimpleName());

    /**
     * Number of ticks, at least 1; it sizes the calibrations array and is compared in isMatched.
     */
    final int count;
    /**
     * How many MIDDLE ticks to spread over the unit; negative input is stored as 0, which makes
     * the step equal to count, so no tick is MIDDLE.
     */
    final int middle;
    /**
     * Distance of the value text from the unit, read again from the config on each reset.
     */
    float textOffset;
    Calibration[] calibrations;
    /**
     * textPosition and absoluteRect are scratch objects reused by every draw call, so each call
     * writes over the values from the previous one.
     */
    private final PointF textPosition = new PointF();
    private final RectF absoluteRect;

    RulerUnit(int calibrationCount, int middleCalibrationCount) {
        // make sure the count of the calibration not less than 1
        count  = calibrationCount > 1 ? calibrationCount : 1;
        middle = middleCalibrationCount < 0 ? 0 : middleCalibrationCount;
        calibrations = new Calibration[count];
        absoluteRect = new RectF();

    }

    void resetCalibrations(RulerConfig config) {
        // The unit takes its bounds from the config, and the config then places each tick inside
        // them.
        RectF unitRect = config.getUnitRect();
        set(unitRect);
        float spacing = config.getCalibrationSpacing(unitRect, count);
        // Every middleStep-th tick is MIDDLE; e.g. count 10, middle 1 gives step 5, so tick 5 is
        // MIDDLE. If middle is at least count, the step is held at 1, so every tick after 0 is
        // MIDDLE.
        int middleStep = Math.max(1, count / (middle + 1));
        for (int i = 0; i < count; i++) {
            Calibration calibration = calibrations[i];
            CalibrationType type = getCalibrationType(i, middleStep);
            // Existing Calibration objects are kept and only retyped, so repeated resets reuse the
            // same array entries.
            if (null == calibration)
                calibration = new Calibration(type);
            else
                calibration.setType(type);

            calibration.locate(config, this, spacing, i);
            calibrations[i] = calibration;
        }
        textOffset = config.getCalibrationValueOffset();
    }

    /**
     * @see RulerUnitAttributes
     */
    void drawBackground(Canvas canvas, Paint paintForBackground, RulerConfig config, RulerUnitAttributes unitAttributes, PointF startPosition) {
        // Adding the unit's offset and the start position to the local rect gives the drawn rect;
        // for example, a unit at y 300 with a start y of -400 is drawn 100 above its local top.
        absoluteRect.set(this);
        absoluteRect.offset(unitAttributes.x + startPosition.x, unitAttributes.y + startPosition.y);
        config.fixBackgroundPadding(absoluteRect);
        canvas.drawRect(absoluteRect, paintForBackground);
    }

    void drawCalibrations(Canvas canvas, Paint paintForCalibration, RulerConfig config, RulerUnitAttributes unitAttributes, PointF startPosition) {
        // Returns after a warning when a required argument or the tick array is null; in the log,
        // Y marks a present value and N a null one.
        if (null == canvas || null == paintForCalibration || null == unitAttributes || null == calibrations) {
            LOG.warn("invalid param: canvas:{}, paint:{}, unitAttrs:{}, startPos:{}, calibrations:{}",
                    null==canvas?"N":"Y", null==paintForCalibration?"N":"Y", null==unitAttributes?"N":"Y", null==startPosition?"N":"Y", null==calibrations?"N":"Y");
            return;
        }
        for (Calibration calibration : calibrations) {
            Paint selectedPaint = null;
            // When the config is null, or it returns no paint for the type, the paint passed in is
            // used.
            if (null != config)
                selectedPaint = config.getPaintByCalibrationType(calibration.getType(), paintForCalibration);

            if (null == selectedPaint) {
                selectedPaint = paintForCalibration;
            }
            calibration.draw(canvas, selectedPaint, unitAttributes, startPosition);
        }
    }

    public void drawCalibrationValue(Canvas canvas, Paint paintForCalibrationValue, RulerConfig config,
                                     RulerUnitAttributes unitAttributes, CalibrationValueFormatter formatter, PointF startPosition) {
        // The text is the formatted unit index, placed by the config using this unit's top and
        // textOffset.
        String value = RulerUnitAttributes.formatCalibrationValue(unitAttributes, formatter);
        config.updateCalibrationValueLocation(this, unitAttributes, startPosition, textPosition, textOffset);
        canvas.drawText(value, textPosition.x, textPosition.y, paintForCalibrationValue);
    }

    void drawMark(Canvas canvas, Paint paint, RulerConfig config, RulerUnitAttributes unitAttributes,
                  PointF startPosition, RulerMark<Float> mark) {
        if (null == canvas || null == paint || null == unitAttributes || null == calibrations) {
            LOG.warn("invalid param: canvas:{}, paint:{}, unitAttrs:{}, startPos:{}, calibrations:{}",
                    null==canvas?"N":"Y", null==paint?"N":"Y", null==unitAttributes?"N":"Y", null==startPosition?"N":"Y", null==calibrations?"N":"Y");
            return;
        }
        paint.setColor(mark.color);
        // Mark bounds are made relative to this unit by subtracting its index, then clamped to
        // 0..0.99; for example, index 3 with a mark from 3.25 to 3.65 gives 0.25 and 0.65.
        float offset = unitAttributes.getIndex();
        float start = MathUtils.getBetween(mark.start.floatValue() - offset, 0.0F, 0.99F);
        float end = MathUtils.getBetween(mark.end.floatValue() - offset, 0.0F, 0.99F);
        // Tick i sits at fraction i/length of the unit; with 10 ticks, those at 0.3 to 0.6 fall
        // inside the marked range, and each is given its distance to the mark's start and end.
        for (int i = 0; i < calibrations.length; i++) {
            float calibrationValue = 1.0F * i / calibrations.length;
            if (start<=calibrationValue && calibrationValue<=end) {
                calibrations[i].drawMark(canvas, paint, config, unitAttributes, startPosition, calibrationValue - start, end - calibrationValue);
            }
        }
    }

    /**
     * Compares against the stored, already clamped values, so passing 0 calibrations returns false
     * even though count became 1.
     */
    boolean isMatched(int count, int middle) {
        return this.count==count && this.middle==middle;
    }

    /**
     * Tick 0 is always LONG and takes priority; any other tick is MIDDLE when its index is a
     * multiple of middleStep, otherwise SHORT.
     */
    private static CalibrationType getCalibrationType(int index, int middleStep) {
        CalibrationType type;
        if (0 == index)
            type = CalibrationType.LONG;
        else if (index % middleStep == 0)
            type = CalibrationType.MIDDLE;
        else
            type = CalibrationType.SHORT;

        return type;
    }


}
