/*
 * Base for flat renderers that pan and zoom a camera over the image. cam_scale is kept between
 * scaleMin and scaleMax, and cam_pos is kept within plus or minus (scale - 1) / scale on each
 * axis. At scale 1 the camera is pinned at the center, and at scale 4 it may move up to 0.75.
 * Drags, sensor input and pinches go through moveTo and scaleTo, which apply those clamps. A
 * double tap animates a zoom to 4 toward the tapped point, or back to 1, and an atomic flag blocks
 * a new animation while one runs.
 */
package com.melsatra.client.glutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlaneRenderer extends TemplateGLRenderer {

    @Deprecated
    protected float cam_step_base;
    protected float cam_step;
    protected float cam_scale = CAM_SCALE_MIN;
    protected SphereMath.Point3F cam_pos = new SphereMath.Point3F(0, 0, 0);
    protected static final float CAM_SCALE_MAX = 8.0f;
    protected static final float CAM_SCALE_MIN = 1.0f;
    /**
     * Set true in onAnimationStart and false in onAnimationEnd, and read by animateScale and
     * getPlayingAnimation.
     */
    private   AtomicBoolean playingAnimation = new AtomicBoolean(false);
    private   float scaleMax = CAM_SCALE_MAX;
    private   float scaleMin = CAM_SCALE_MIN;

    PlaneRenderer(Context context) {
        super(context);
    }

    protected void initCam() {
        cam_scale = CAM_SCALE_MIN;
        cam_pos = new SphereMath.Point3F(0, 0, 0);
        cam_step_base = 0.0004f;
        cam_step = 0.004f;
    }

    protected void animateScale(float startScale, float endScale, float endX, float endY) {
        animateScale(startScale, endScale, endX, endY, null);
    }

    /**
     * Returns without starting if an animation is already playing. Each frame of the 500 ms
     * animation applies the animated scale and then moves to the target, so the position clamp
     * uses the border for that frame's scale.
     */
    protected void animateScale(float startScale, float endScale, final float endX, final float endY, final AnimatorListenerAdapter listener) {
        if (playingAnimation.get()) return;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startScale, endScale);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (float) animation.getAnimatedValue();
                scaleTo(factor);
                moveTo(endX, endY);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                playingAnimation.set(false);
                if (listener != null)
                    listener.onAnimationEnd(animation);
            }

            @Override public void onAnimationStart(Animator animation) {
                playingAnimation.set(true);
                if (listener != null)
                    listener.onAnimationStart(animation);
            }
        });
        valueAnimator.start();
    }

    protected void moveTo(float x, float y) {
        cam_pos.x = x;
        cam_pos.y = y;
        float borderX = getBorderX();
        float borderY = getBorderY();
        // Example: at scale 2 the border is 0.5, so moveTo(0.8, -0.1) leaves (0.5, -0.1).
        cam_pos.x = Math.min(Math.max(cam_pos.x, -borderX), borderX);
        cam_pos.y = Math.min(Math.max(cam_pos.y, -borderY), borderY);
    }

    protected void scaleTo(float factor) {
        // The position is clamped again because a smaller scale shrinks the border. Going from 4
        // to 1 returns any position to (0, 0).
        cam_scale = Math.max(Math.min(factor, scaleMax), scaleMin);
        calcCamStep();
        float borderX = getBorderX();
        float borderY = getBorderY();
        cam_pos.x = Math.min(Math.max(cam_pos.x, -borderX), borderX);
        cam_pos.y = Math.min(Math.max(cam_pos.y, -borderY), borderY);
    }

    protected boolean getPlayingAnimation(){
        return playingAnimation.get();
    }

    /**
     * 0 at scale 1, 0.75 at scale 4 and 0.875 at scale 8, approaching 1 as scale grows.
     */
    protected float getBorderX() {
        return (cam_scale - 1.0f) / cam_scale;
    }
    protected float getBorderY() {
        return (cam_scale - 1.0f) / cam_scale;
    }

    protected void calcCamStep() {
    }

    @Override
    public void rotateByFloat(float rotateDegrees) {
    }

    @Override
    public boolean onBorder() {
        float borderX = getBorderX();
        float borderY = getBorderY();
        // At scale 1 both borders are 0, so this is always true there.
        return Math.abs(cam_pos.x) >= borderX || Math.abs(cam_pos.y) >= borderY;
    }

    @Override
    public void onDoubleTap(float x, float y) {
        // Tap coordinates map from 0..1 to -1..1 with y flipped. A tap at (0.75, 0.25) targets
        // (0.5, 0.5), limited by each frame's border as the zoom grows.
        if (cam_scale <= CAM_SCALE_MIN)
            animateScale(CAM_SCALE_MIN, 4f, x*2f-1f, 1f-y*2f);
        else animateScale(cam_scale, CAM_SCALE_MIN, cam_pos.x, cam_pos.y);
    }

    @Override
    public void transBySensorFloat(float x, float y) {
        float borderY = getBorderY();
        float borderX = getBorderX();
        if (borderX == 0) borderX = 1.0f;
        if (borderY == 0) borderY = 1.0f;
        // At scale 1 both borders are 0 and are replaced by 1 to keep the divisions finite.
        PointF touch  = new PointF(x/100f/borderX, y/100f/borderY);
        transByPointF(touch);
    }

    @Override public void transByPointF(PointF delta) {
        // Dividing by scale makes the same drag move less when zoomed in. x is subtracted and y is
        // added.
        moveTo(cam_pos.x - delta.x/cam_scale, cam_pos.y + delta.y/cam_scale);
    }

    @Override public void scaleByFloat(float factor) {
        // Example: factor 1.5 at scale 2 requests 3, and scaleTo then clamps the result to the
        // 1..8 range.
        scaleTo(cam_scale*factor);
    }
}
