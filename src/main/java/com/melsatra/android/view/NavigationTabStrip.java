/*
 * Fills its whole bounds with the company colour, so the bar's size and position come entirely
 * from the layout.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Strip under the plugin pager of the player; it draws one bar in the company colour.
 */
public class NavigationTabStrip extends View {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTabStrip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is read once here; a later change of theme does not repaint the bar until the
        // view is constructed again.
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.NV_01_Company));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), indicatorPaint);
    }
}
