/*
 * A LinearLayout that works with a ShadowedViewHelper built from its XML attributes. It pads all
 * four sides by the helper's round radius, passes each new size to updateRoundRect, and calls
 * helper.draw before the children are drawn. Each child is drawn after clipRoundPath has been
 * applied to the canvas.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ShadowedLinearLayout extends LinearLayout {

    private ShadowedViewHelper helper;

    public ShadowedLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        ShadowedViewHelper helper = this.helper = new ShadowedViewHelper(context, attrs);
        // The cast truncates, e.g. a 12.7 radius gives 12 px of padding.
        int shadowRadius = (int) helper.getRoundRadius();
        /**
         * 再加一个padding，作为shadow的margin
         */
        setPadding(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper receives the final width and height each time the size changes, before the
        // next draw uses them.
        helper.updateRoundRect(this, w, h);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        /**
         * 按圆角路径裁剪child
         */
        helper.clipRoundPath(canvas);
        // The clip is applied again for every child, right before that child draws.
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The helper draws first so the children paint over its output.
        helper.draw(canvas);
        super.dispatchDraw(canvas);
    }
}
