/*
 * A RecyclerView kept at a 16:9 ratio through the same Calculator steps as the other fit-ratio
 * views. Width leads by default; a setRatioBase call with HEIGHT makes the height spec drive the
 * width instead, and a nonzero fixed value also pins that side in the layout params.
 */
package com.melsatra.android.view.fitratio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FitRatioRecyclerView extends RecyclerView implements FitRatioSetter{
    private final Calculator calculator = new Calculator();

    public FitRatioRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FitRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FitRatioRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setRatioBase(FitRatioBase base, int fixed) {
        calculator.update(this, base, fixed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with EXACTLY specs fixes the list's bounds to the derived size, so its items
        // are laid out inside that box rather than the list wrapping them.
        calculator.calculate(widthMeasureSpec, heightMeasureSpec, (w, h) -> {
            final int fixedWidthMeasureSpec   = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            final int fixedHeightMeasureSpec  = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec);
        });
    }
}
