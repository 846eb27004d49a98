package com.melsatra.client.utils;

import android.graphics.Bitmap;

/**
 * Blur in plain Java, the fallback when RenderScript fails: three passes of a box blur of the
 * given radius, across rows then down columns, which comes close to a Gaussian blur.
 */
public class FastBlur {
    private FastBlur() {}

    /**
     * @param canReuseInBitmap draw into the given bitmap (when mutable) instead of a copy
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null) {
            return null;
        }
        // setPixels needs a mutable bitmap, so an immutable input, or canReuseInBitmap false,
        // means blurring a copy. A bitmap with no readable config is copied as ARGB_8888.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap
                : sentBitmap.copy(sentBitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : sentBitmap.getConfig(), true);
        // A radius below 1 hands back the bitmap or copy unblurred.
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass blurs pixels across rows into buffer, then buffer down columns back into
        // pixels, so after the loop the result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box pass: each output pixel is the mean of the 2*radius+1 pixels around it along a row
     * (or a column), edges repeated.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        final int lines = horizontal ? h : w;
        final int length = horizontal ? w : h;
        // For example, radius 2 gives a window of 5 pixels.
        final int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The sums of the first window, centred on pixel 0, where clamp repeats pixel 0 for
            // the indices below it.
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // >>> keeps alpha in 0..255; a signed shift would make a high alpha negative.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                // Slides the window one pixel: it drops the pixel at the left (or top) edge and
                // adds the next one, so each pixel costs the same whatever the radius.
                int leaving = in[index(line, clamp(i - radius, length), w, horizontal)];
                int entering = in[index(line, clamp(i + radius + 1, length), w, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
