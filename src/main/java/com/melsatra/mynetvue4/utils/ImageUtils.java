/*
 * Renders a drawable into a new ARGB_8888 bitmap at a requested size, and when one dimension is 0
 * it works that dimension out from the drawable's intrinsic aspect ratio.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUtils {
    private static final Logger LOG = LoggerFactory.getLogger(ImageUtils.class.getSimpleName());

    public static Bitmap getResizedBitmap(Context context, int resId, int width, int height) {
        return getResizedBitmap(context.getResources().getDrawable(resId), width, height);
    }

    public static Bitmap getResizedBitmap(Drawable draw, int width, int height) {
        // Intrinsic sizes of 0 or less, such as those of color drawables, are treated as 1 so that
        // the ratio math never divides by zero.
        int rawHeight = draw.getIntrinsicHeight() <= 0 ? 1 : draw.getIntrinsicHeight();
        int rawWidth = draw.getIntrinsicWidth() <= 0 ? 1 : draw.getIntrinsicWidth();
        int finalHeight;
        int finalWidth;
        if (width == 0 && height == 0) {
            finalHeight = rawHeight;
            finalWidth = rawWidth;
        } else if (height == 0) {
            // Integer math truncates. A raw size of 200x100 with width 50 gives a height of 50 *
            // 100 / 200 = 25.
            finalHeight = width * rawHeight / rawWidth;
            finalWidth = width;
        } else if (width == 0) {
            finalHeight = height;
            finalWidth = height * rawWidth / rawHeight;
        } else {
            // When both sizes are given, the aspect ratio is ignored and the image may be
            // stretched.
            finalWidth = width;
            finalHeight = height;
        }
        LOG.debug("size:{}x{}, desired:{}x{}, actual:{}x{}", finalWidth, finalHeight, width, height, rawWidth, rawHeight);

        Bitmap bmp = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The drawable is scaled to fill the whole bitmap.
        draw.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        draw.draw(canvas);
        return bmp;

    }


}
