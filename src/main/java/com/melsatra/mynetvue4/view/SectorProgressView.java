/*
 * Draws progress inside the padded area as a translucent white disc with an opaque white wedge
 * over it. setPercent clamps and stores the value, then invalidates. onDraw recomputes the largest
 * centred square on every draw, so size or padding changes need no extra call.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress drawn as a pie: a faint full circle with the done part filled clockwise from
 * the top.
 */
public class SectorProgressView extends View {
    /**
     * 0x40 out of 0xFF gives the background disc about a quarter of full opacity.
     */
    private static final int BACKGROUND_ALPHA = 0x40;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent = 0;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setAlpha(BACKGROUND_ALPHA);
        sectorPaint.setColor(Color.WHITE);
    }

    /**
     * Percent done, 0 to 100; values outside are clamped.
     */
    public void setPercent(int percent) {
        // For example, 130 becomes 100 and -5 becomes 0, which keeps the sweep between 0 and 360
        // degrees.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square that fits inside the padding; zero or negative means there is
        // no room, and nothing is drawn.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square along the longer side; content of 300 by 200 with no padding gives
        // size 200, left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawOval(oval, backgroundPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; useCenter true closes it
        // to the centre, so 25 percent draws a 90-degree wedge from the top to the right.
        canvas.drawArc(oval, -90f, 360f * percent / 100f, true, sectorPaint);
    }
}
