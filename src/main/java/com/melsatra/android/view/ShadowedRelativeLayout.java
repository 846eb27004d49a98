/*
 * Draws a rounded, shadowed background behind a RelativeLayout and clips its children to the same
 * rounded shape, handing all geometry and painting to ShadowedViewHelper. Every constructor builds
 * the helper from the XML attributes and pads the layout by the corner radius. onSizeChanged then
 * rebuilds the rounded path inside that padding. Each draw pass paints the shadow and background
 * first, then clips every child to the path.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ShadowedRelativeLayout extends RelativeLayout {
    private ShadowedViewHelper helper;

    public ShadowedRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ShadowedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        helper = new ShadowedViewHelper(context, attrs);
        // The padding is the corner radius cut to an int (12.7px gives 12), and updateRoundRect
        // insets the rounded shape by exactly this padding.
        int p = (int) helper.getRoundRadius();
        setPadding(p, p, p, p);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.updateRoundRect(this, w, h);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        helper.clipRoundPath(canvas);
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Shadow and background are drawn before super.dispatchDraw so the children paint on top
        // of them.
        helper.draw(canvas);
        super.dispatchDraw(canvas);
    }
}
