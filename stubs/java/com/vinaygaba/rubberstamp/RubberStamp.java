// Stand-in for RubberStamp's com.vinaygaba.rubberstamp.RubberStamp (no registry serves
// RubberStamp). It draws a picture or a text stamp onto a copy of the base picture.
package com.vinaygaba.rubberstamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RubberStamp {
    private static final Logger LOG = LoggerFactory.getLogger("RubberStamp");

    private final Context context;

    public RubberStamp(Context context) {
        this.context = context;
    }

    /** A new picture: the config's base with its stamp drawn on; the base is left as it was. */
    public Bitmap addStamp(RubberStampConfig config) {
        Bitmap result = config.base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (config.stampBitmap != null) {
            Bitmap stamp = config.stampBitmap;
            float x = left(config, result.getWidth(), stamp.getWidth());
            canvas.drawBitmap(stamp, x, config.yMargin, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        } else if (config.stampText != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(config.textColor);
            paint.setTextSize(config.textSize);
            if (config.textFont != null) {
                paint.setTypeface(typeface(config.textFont));
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            float width = paint.measureText(config.stampText);
            float height = fm.descent - fm.ascent;
            float x = left(config, result.getWidth(), width);
            float y = config.yMargin;
            if (config.textBackgroundColor != 0) {
                Paint background = new Paint();
                background.setColor(config.textBackgroundColor);
                canvas.drawRect(x, y, x + width, y + height, background);
            }
            canvas.drawText(config.stampText, x, y - fm.ascent, paint);
        }
        return result;
    }

    private static float left(RubberStampConfig config, float baseWidth, float stampWidth) {
        float x;
        switch (config.position) {
            case TOP_CENTER:
                x = (baseWidth - stampWidth) / 2;
                break;
            case TOP_RIGHT:
                x = baseWidth - stampWidth;
                break;
            // Every position except top centre and top right lands at the left edge here, and the
            // stamp's top always sits at yMargin, unlike RubberStamp, which places its bottom,
            // centre, custom and tiled positions where they name.
            default:
                x = 0;
                break;
        }
        return x + config.xMargin;
    }

    private Typeface typeface(String fontPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (RuntimeException e) {
            LOG.warn("font {} not found, the default is used", fontPath);
            return Typeface.DEFAULT;
        }
    }
}
