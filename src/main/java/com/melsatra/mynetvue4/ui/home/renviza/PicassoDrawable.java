/*
 * Draws a loaded device preview. setBitmap takes whatever the view shows now as the placeholder
 * and installs a new drawable. Unless the picture came from memory or fading is off, draw paints
 * the placeholder with the bitmap over it at rising opacity. It keeps invalidating itself until
 * 200 ms have passed, then drops the placeholder and draws the bitmap alone. setAlpha and
 * onBoundsChange keep the placeholder in line with the bitmap while the fade runs.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * The drawable a device preview is shown with: the picture fades in over the placeholder unless
 * it came from memory; with debugging on, a corner triangle tells where it came from (green
 * memory, blue disk, red network).
 */
final class PicassoDrawable extends BitmapDrawable {
    /**
     * Fade length in milliseconds, measured on the uptime clock.
     */
    private static final float FADE_DURATION = 200f;
    private static final Paint DEBUG_PAINT = new Paint();

    private final boolean debugging;
    private final float density;
    private final Picasso.LoadedFrom loadedFrom;

    private Drawable placeholder;
    private long startTimeMillis;
    private boolean animating;
    /**
     * The alpha last requested through setAlpha. draw lowers the bitmap's alpha only for a fading
     * frame and then restores this value.
     */
    private int alpha = 0xFF;

    private PicassoDrawable(Context context, Bitmap bitmap, Drawable placeholder, Picasso.LoadedFrom loadedFrom,
                            boolean noFade, boolean debugging) {
        super(context.getResources(), bitmap);
        this.debugging = debugging;
        this.density = context.getResources().getDisplayMetrics().density;
        this.loadedFrom = loadedFrom;

        // Without a fade the placeholder is never stored and animating stays false, so draw shows
        // the bitmap at once.
        boolean fade = loadedFrom != Picasso.LoadedFrom.MEMORY && !noFade;
        if (fade) {
            this.placeholder = placeholder;
            animating = true;
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    /**
     * Shows the bitmap in the view, fading from whatever the view shows now.
     */
    static void setBitmap(ImageView target, Context context, Bitmap bitmap, Picasso.LoadedFrom loadedFrom,
                          boolean noFade, boolean debugging) {
        Drawable placeholder = target.getDrawable();
        // A running placeholder animation is stopped before the view's drawable is replaced.
        if (placeholder instanceof AnimationDrawable) {
            ((AnimationDrawable) placeholder).stop();
        }
        target.setImageDrawable(new PicassoDrawable(context, bitmap, placeholder, loadedFrom, noFade, debugging));
    }

    /**
     * Shows the placeholder, animated if it is an animation.
     */
    static void setPlaceholder(ImageView target, Drawable placeholderDrawable) {
        target.setImageDrawable(placeholderDrawable);
        if (target.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) target.getDrawable()).start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Progress runs from 0 at the start to 1 at the end. For example, 50 ms in gives 0.25.
            float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
            if (normalized >= 1f) {
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }
                // Scales the requested alpha by the progress. At 0.25 with alpha 255, the bitmap
                // is drawn at 63 over the placeholder.
                int partialAlpha = (int) (alpha * normalized);
                super.setAlpha(partialAlpha);
                super.draw(canvas);
                super.setAlpha(alpha);
            }
            // Requesting another draw drives the fade frame by frame. It is also requested once on
            // the frame that ends it.
            invalidateSelf();
        }

        if (debugging) {
            drawDebugIndicator(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // The placeholder takes the same alpha, so an outer alpha dims both layers alike.
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    private void drawDebugIndicator(Canvas canvas) {
        DEBUG_PAINT.setColor(Color.WHITE);
        // A white triangle one unit larger lies under the coloured one and leaves a thin white
        // edge. At density 2 the two triangles are 32 and 30 pixels.
        canvas.drawPath(triangle(16 * density), DEBUG_PAINT);
        int color;
        if (loadedFrom == Picasso.LoadedFrom.MEMORY) {
            color = Color.GREEN;
        } else if (loadedFrom == Picasso.LoadedFrom.DISK) {
            color = Color.BLUE;
        } else {
            // Any other source, network among them, is marked red.
            color = Color.RED;
        }
        DEBUG_PAINT.setColor(color);
        canvas.drawPath(triangle(15 * density), DEBUG_PAINT);
    }

    private static Path triangle(float size) {
        // A right triangle in the top-left corner, with both legs of the given length.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, 0);
        path.lineTo(0, size);
        return path;
    }
}
