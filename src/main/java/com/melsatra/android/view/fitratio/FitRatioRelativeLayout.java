/*
 * A RelativeLayout whose measured size follows a 16:9 ratio from whichever side its Calculator
 * leads with, width unless setRatioBase chose height. The derived box is handed to super.onMeasure
 * as exact sizes, so the children are measured and placed inside it.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FitRatioRelativeLayout extends RelativeLayout implements FitRatioSetter {
    private final Calculator calculator = new Calculator();

    public FitRatioRelativeLayout(Context context) {
        super(context);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FitRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int fixed) {
        calculator.update(this, base, fixed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The lambda runs synchronously inside calculate, so super.onMeasure completes before this
        // method returns, as the measure pass requires.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (w, h) -> {
            final int fixedWidthMeasureSpec   = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            final int fixedHeightMeasureSpec  = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec);
        });
    }
}
