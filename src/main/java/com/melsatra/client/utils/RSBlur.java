/*
 * Blurs a bitmap in place with RenderScript's built-in Gaussian blur and returns the same bitmap
 * object. Pixels are copied into an input allocation, blurred into an output allocation of the
 * same type, and copied back into src. Every RenderScript object that was created is then
 * destroyed. Any failure during setup or blurring is printed and swallowed, so the caller still
 * gets src back, unblurred.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class RSBlur {

    /**
     *
     * @param ctx application context
     * @param src bitmap you need to blur
     * @param radius blur level, blurring pixels with {@code radius} near them
     * @return blurred bitmap, <strong>src bitmap will be blurred as well</strong>
     */
    public static Bitmap blur(Context ctx, Bitmap src, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(ctx);
            input = Allocation.createFromBitmap(rs, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // RenderScript accepts radii above 0 and up to 25; any other value throws, and the
            // catch below turns that into an unblurred result.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(src);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (blur != null) {
                try {
                    blur.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The context is destroyed last because the allocations and script above were created
            // from it.
            if (rs != null) {
                try {
                    rs.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return src;
    }
}
