/*
 * Sizes a view to a fixed 16:9 ratio from one chosen side. update records which side leads and may
 * pin it in the layout params; calculate then reads that side from the measure spec, derives the
 * other, and hands both to a ResultHandler.
 */
package com.melsatra.android.view.fitratio;

import android.view.View;
import android.view.ViewGroup;

class Calculator {
    private FitRatioBase base   = FitRatioBase.WIDTH;

    public Calculator() {}

    void update(View view, FitRatioBase base, int fixed) {
        this.base = base;
        // The base is stored before this check, so a zero fixed value still switches the leading
        // side without touching the layout params.
        if (view == null || fixed == 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        switch (base) {
            case HEIGHT:
                params.height = fixed;
                break;
            case WIDTH:
            default:
                params.width = fixed;
                break;
        }
         view.setLayoutParams(params);
    }

    void calculate(int widthMeasureSpec, int heightMeasureSpec, ResultHandler handler) {
        int width, height;

        switch (base) {
            case HEIGHT:
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                width = height * 16 / 9;
                break;
            case WIDTH:
            default:
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                // Integer division truncates: width 1080 gives height 607, not 607.5, while height
                // 720 gives width 1280.
                height = width * 9 / 16;
                break;
        }

        if (handler != null) {
            handler.handleRatioCalculateResult(width, height);
        }
    }
}
