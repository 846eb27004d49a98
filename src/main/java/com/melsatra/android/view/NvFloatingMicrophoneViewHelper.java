/*
 * Shows a pulsing overlay above a target view while it is pressed. An NvFloatingView is bound to
 * the target, and a press starts an endlessly repeating animator whose frames switch up to three
 * concentric translucent circles on in turn and redraw the overlay. The draw callback sizes the
 * circles from the target's on-screen rectangle, stacks them largest first, then paints the
 * target's image on top. The three visibility flags are the state shared between the animator
 * listener and the draw callback.
 */
package com.melsatra.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class NvFloatingMicrophoneViewHelper {

    private static final int DEFAULT_CIRCLE_SHADOW_COLOR = Color.TRANSPARENT;
    // white without alpha; alpha is OR-ed in per circle
    private static final int DEFAULT_CIRCLE_COLOR = 0x00FFFFFF;
    private static final int DEFAULT_ANIMATION_DURATION = 1500;

    private final NvFloatingView floatingView;
    private final ValueAnimator animator = ValueAnimator.ofFloat(1);
    private boolean smallCircleVisible = false;
    private boolean middleCircleVisible = false;
    private boolean largerCircleVisible = false;
    private final int circleBgColor;
    private final int shadowColor;

    public NvFloatingMicrophoneViewHelper(Context context, View targetView) {
        this(context, targetView, 0);
    }

    public NvFloatingMicrophoneViewHelper(Context context, View targetView, @DrawableRes int imageRes) {
        this(context, targetView, imageRes != 0 ? BitmapFactory.decodeResource(context.getResources(), imageRes) : null);
    }

    public NvFloatingMicrophoneViewHelper(Context context, View targetView, @Nullable Bitmap bitmap) {
        circleBgColor = DEFAULT_CIRCLE_COLOR;
        shadowColor = DEFAULT_CIRCLE_SHADOW_COLOR;
        initAnimator();

        floatingView = new NvFloatingView(context);
        // The blur mask filter used in drawCircle is not supported under hardware acceleration, so
        // this view renders in software.
        floatingView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Caching is on and holdTheView is false, so touches pass through the overlay and the
        // target's touch listener drives show, hide and the events below; a null bitmap makes the
        // floating view snapshot the target on first show.
        floatingView.bindView(targetView, bitmap, true, false, new NvFloatingView.INvFloatingViewCallback() {
            @Override
            public boolean handleFloatingViewTouchEvent(MotionEvent motionEvent) {
                boolean handle = true;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animator.start();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        animator.cancel();
                        break;
                }
                // Always returns true, so the target consumes every gesture event forwarded here.
                return handle;
            }

            @Override
            public void onDrawFloatingView(Canvas canvas, Paint paint, Bitmap bitmap, Rect targetGlobalVisibleRect) {
                int width = targetGlobalVisibleRect.width();
                int height = targetGlobalVisibleRect.height();
                // Radius is half the target's diagonal, so the smallest circle reaches the
                // corners; a 100 by 100 target gives 70.7, and the outer rings 98.5 and 126.3.
                float radius = (float) Math.sqrt(width / 2f * width / 2f + height / 2f * height / 2f);
                float middleRadius = radius * 1.3928572f;
                float largerRadius = radius * 1.7857143f;
                // The low byte of DEFAULT_CIRCLE_COLOR is 0xFF, so each mask keeps its own value
                // as alpha: 0xB2 shifted up and OR-ed with white gives 0xB2FFFFFF.
                int smallCircleBgColor = (DEFAULT_CIRCLE_COLOR & 0xb2) << 24 | circleBgColor;
                int middleCircleBgColor = (DEFAULT_CIRCLE_COLOR & 0x7f) << 24 | circleBgColor;
                int largerCircleBgColor = (DEFAULT_CIRCLE_COLOR & 0x3f) << 24 | circleBgColor;
                // With the shadow color 0, the shadows become black at alpha 0x23, 0x19 and 0x0C,
                // fainter for the outer rings.
                int smallCircleShadowColor = (DEFAULT_CIRCLE_COLOR & 0x23) << 24 | shadowColor;
                int middleCircleShadowColor = (DEFAULT_CIRCLE_COLOR & 0x19) << 24 | shadowColor;
                int largerCircleShadowColor = (DEFAULT_CIRCLE_COLOR & 0x0c) << 24 | shadowColor;
                int x = targetGlobalVisibleRect.left;
                int y = targetGlobalVisibleRect.top;
                float centerX = x + (float) width / 2;
                float centerY = y + (float) height / 2;

                // Drawn from largest to smallest so each smaller, more opaque circle sits on top.
                if (largerCircleVisible) {
                    drawCircle(canvas, paint, centerX, centerY, largerRadius, largerCircleBgColor, largerCircleShadowColor);
                }

                if (middleCircleVisible) {
                    drawCircle(canvas, paint, centerX, centerY, middleRadius, middleCircleBgColor, middleCircleShadowColor);
                }

                if (smallCircleVisible) {
                    drawCircle(canvas, paint, centerX, centerY, radius, smallCircleBgColor, smallCircleShadowColor);
                }

                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, targetGlobalVisibleRect, null);
                }
            }
        });
    }

    public void setVisibilityChangedListener(NvFloatingView.OnFloatingViewVisibilityChangedListener listener) {
        floatingView.setOnFloatingViewVisibilityChangedListener(listener);
    }

    /**
     * Recycles the current bitmap, including one passed to the constructor, and keeps caching on
     * so the next show takes a fresh snapshot of the target.
     */
    public void clearDrawingCache() {
        floatingView.setHostViewDrawingCacheEnabled(true);
    }

    public void release() {
        floatingView.release();
    }

    private void initAnimator() {
        animator.addUpdateListener(valueAnimator -> {
            float value = valueAnimator.getAnimatedFraction();
            // Within each 1500 ms cycle the circles appear at 375, 750 and 1125 ms, and all vanish
            // when the fraction restarts at 0.
            smallCircleVisible = value >= .25f;
            middleCircleVisible = value >= .5f;
            largerCircleVisible = value >= .75f;
            floatingView.postInvalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DEFAULT_ANIMATION_DURATION);
    }

    private static void drawCircle(Canvas canvas, Paint paint, float centerX, float centerY, float radius, int circleColor, int shadowColor) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        // OUTER blur paints only a halo outside the circle's edge, a fifth of the radius wide:
        // 14.1 px for a 70.7 px circle.
        paint.setMaskFilter(new BlurMaskFilter(radius / 5, BlurMaskFilter.Blur.OUTER));
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        // The Paint is shared with the floating view, so the filter must be cleared or this fill
        // would be blurred as well.
        paint.setMaskFilter(null);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public View getHostView() {
        return floatingView.getHostView();
    }
}
