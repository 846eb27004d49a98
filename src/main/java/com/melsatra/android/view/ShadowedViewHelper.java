/*
 * Holds the shadow and corner settings for a view and paints a blurred, colour-tinted outline plus
 * a filled rounded background along one shared path. The constructor reads the ShadowedUtils
 * styled attributes and passes them through the public setters. updateRoundRect must run with the
 * view's size before draw or clipRoundPath, since both use the path it builds. draw offsets and
 * blurs the outline in an offscreen layer, then fills the unshifted path with the background
 * colour.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Arrays;

public class ShadowedViewHelper {
    private final static Logger LOG = LoggerFactory.getLogger(ShadowedViewHelper.class.getSimpleName());
    private float shadowDx;
    private float shadowDy;
    private float roundRadius;
    /**
     * Eight values, an x and a y radius for each of the four corners, in the order
     * Path.addRoundRect expects.
     */
    private float[] radii = new float[8];
    private RectF roundRect = new RectF();
    private Path roundPath = new Path();
    private Paint paint = new Paint();
    private Paint shadowPaint = new Paint();
    private int viewBackground;
    private int shadowColor;
    private BlurMaskFilter maskFilter;

    public ShadowedViewHelper(Context context, AttributeSet attrs)  {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowedUtils);
        int  bg =               typedArray.getColor(R.styleable.ShadowedUtils_nv_shadow_bg, Color.WHITE);
        int color =             typedArray.getColor(R.styleable.ShadowedUtils_nv_shadow_color, Color.WHITE);
        float radius =          typedArray.getFloat(R.styleable.ShadowedUtils_nv_shadow_blur_radius, 0);
        // The corner radius is read as a dimension in pixels, while the blur radius and offsets
        // are plain floats with no unit conversion.
        float cornerRadius =    typedArray.getDimensionPixelSize(R.styleable.ShadowedUtils_nv_shadow_radius, 0);
        float x =               typedArray.getFloat(R.styleable.ShadowedUtils_nv_shadow_x, 0);
        float y =               typedArray.getFloat(R.styleable.ShadowedUtils_nv_shadow_y, 0);
        // recycle releases the TypedArray, so every value is copied into locals before this call.
        typedArray.recycle();

        setViewBackgroundColor(bg);
        setRadius(cornerRadius);
        setShadowLayer(color, x, y);
        setBlurRadius(radius);
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public int getViewBackgroundColor() {
        return viewBackground;
    }

    public void setViewBackgroundColor(int bgColor) {
        viewBackground = bgColor;
    }

    public void setRadius(Context context, int resId) {
        setRadius(context.getResources().getDimensionPixelSize(resId));
    }

    public void setRadius(float cornerRadius) {
        roundRadius = cornerRadius;
        // A uniform radius fills all eight slots, so every corner is equally round in both
        // directions.
        float[] radii = new float[8];
        Arrays.fill(radii, cornerRadius);
        setRadius(radii);
    }

    private void setRadius(float[] radii) {
        // An array of any other length is ignored, and the previous radii stay in place.
        if (radii != null && radii.length == this.radii.length) {
            System.arraycopy(radii, 0, this.radii, 0, radii.length);
        }
    }
    public void setShadowLayer(int color, float dx, float dy) {
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
    }

    public void setBlurRadius(float radius) {
        // OUTER keeps the blur outside the shape, so the filled background drawn later keeps a
        // sharp edge.
        setBlurRadius(radius, BlurMaskFilter.Blur.OUTER);
    }

    public void setBlurRadius(float radius, BlurMaskFilter.Blur blurMode) {
        // A radius of zero or less leaves maskFilter as it was; until a positive radius arrives it
        // stays null and the outline is drawn unblurred.
        if (radius > 0) {
            maskFilter = new BlurMaskFilter(radius, blurMode);
        }
    }

    public void setShadowAndBlur(int color, float dx, float dy, float radius) {
        setShadowLayer(color, dx, dy);
        setBlurRadius(radius);
    }

    public void updateRoundRect(View view, int width, int height) {
        if (view == null) {
            return;
        }
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();

        RectF rect = roundRect;

        // Example: a 200x100 view with padding 10 on every side gives the rect (10,10,190,90).
        rect.left = left;
        rect.top = top;
        rect.right = width - right;
        rect.bottom = height - bottom;

        Path path = roundPath;
        // The path is reset first so that repeated size changes replace the shape instead of
        // adding a second contour.
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
    }

    public void clipRoundPath(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.clipPath(roundPath);
    }

    public void draw(Canvas canvas) {
        Path path = roundPath;

        Paint paint = this.paint;
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        canvas.save();
        //======================>绘制阴影
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // The translation sits inside the layer's save and is undone by its matching restore, so
        // only the shadow is shifted.
        canvas.translate(shadowDx, shadowDy);

        Paint shadowPaint = this.shadowPaint;
        shadowPaint.reset();
        shadowPaint.set(paint);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setMaskFilter(maskFilter);
        canvas.drawPath(path, shadowPaint);

        // SRC_IN keeps the colour only where the blurred outline already has alpha, so drawColor
        // tints just that outline with shadowColor.
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(shadowColor);
        canvas.restore();

        // This restore ends the shadow layer and its translation and composites the shadow onto
        // the canvas.
        canvas.restore();
        //<======================绘制阴影
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(viewBackground);
        canvas.drawPath(path, paint);
        // Pairs with the canvas.save at the start of the method.
        canvas.restore();
    }
}
