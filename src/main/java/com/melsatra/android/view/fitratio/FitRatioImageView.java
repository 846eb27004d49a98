/*
 * An image view whose measured size keeps the 16:9 ratio worked out by its own Calculator.
 * setRatioBase picks the leading side and may pin it in the layout params; onMeasure lets the
 * calculator read that side from the incoming spec and derive the other.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FitRatioImageView extends AppCompatImageView implements FitRatioSetter {
    private final Calculator calculator = new Calculator();

    public FitRatioImageView(Context context) {
        super(context);
    }

    public FitRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int fixed) {
        calculator.update(this, base, fixed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes reach super as EXACTLY specs, so the image view takes the derived box instead
        // of sizing itself from its drawable.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (w, h) -> {
            final int fixedWidthMeasureSpec   = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            final int fixedHeightMeasureSpec  = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec);
        });
    }
}
