/*
 * Stamps watermarks onto a bitmap with the RubberStamp library, and each stamp takes the previous
 * stamp's output as its base bitmap. The first overload lays a shadow image over the top half,
 * then optional text at the top left, then an optional logo at the top right. Its sizes and
 * margins are given for a 375x210 frame and scaled to the real bitmap. The second overload stamps
 * a notification's large icon at the top right, or returns the input untouched when there is no
 * icon.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.notification.NotificationUtils;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.vinaygaba.rubberstamp.RubberStamp;
import com.vinaygaba.rubberstamp.RubberStampConfig;
import com.vinaygaba.rubberstamp.RubberStampPosition;

public class WaterMarkUtils {
    /**
     * Reference frame for the sizes and margins below; fitWidth and fitHeight scale them in
     * proportion to the actual bitmap.
     */
    private static final int baseWidth  = 375;
    private static final int baseHeight = 210;

    /**
     * Integer scaling that multiplies before dividing so small bases keep their precision, e.g.
     * base 14, height 420, sample 210 gives 28; any remainder is truncated.
     */
    private static int fitHeight(int base, int height, int sampleHeight) {
        return base * height / sampleHeight;
    }

    private static int fitWidth(int base, int width, int sampleWidth) {
        return base * width / sampleWidth;
    }

    public static Bitmap addWaterMark(Context context, Bitmap origin, String osd, boolean isCloudRecord) {
        RubberStamp rubberStamp = new RubberStamp(context);
        int waterWidth = origin.getWidth();
        int waterHeight = origin.getHeight();
        // The shadow spans the full width and the top half of the image.
        final int shadowHeight = waterHeight / 2;
        Bitmap waterMarkShadow = ImageUtils.getResizedBitmap(context, R.drawable.watermark_shadow, waterWidth, shadowHeight);
        RubberStampConfig config = new RubberStampConfig.RubberStampConfigBuilder()
                .base(origin)
                .rubberStamp(waterMarkShadow)
                .rubberStampPosition(RubberStampPosition.TOP_CENTER)
                .build();

        Bitmap output = rubberStamp.addStamp(config);

        if (!StringUtils.isNullOrEmpty(osd)) {
            // Built on output rather than origin, so the text is drawn above the shadow; margins
            // and text size scale from 10 and 14 in the 210-high frame, e.g. 28 px text at height
            // 420.
            config = new RubberStampConfig.RubberStampConfigBuilder()
                    .base(output)
                    .rubberStamp(osd)
                    .rubberStampPosition(RubberStampPosition.TOP_LEFT)
                    .margin(fitWidth(10, waterWidth, baseWidth), fitHeight(10, waterHeight, baseHeight))
                    .textColor(Color.WHITE)
                    .textBackgroundColor(Color.TRANSPARENT)
                    .textSize(fitHeight(14, waterHeight, baseHeight))
                    .textFont("fonts/Lato-Regular.ttf")
                    .build();
            output = rubberStamp.addStamp(config);
        }

        if (isCloudRecord) {
            // A logo 13 px high in the reference frame, e.g. 26 px on a 420-high image.
            final int logoHeight = fitHeight(13, waterHeight, baseHeight);
            Bitmap waterMarkLogo = ImageUtils.getResizedBitmap(context, R.drawable.watermark_logo,
                    0, logoHeight);

            config = new RubberStampConfig.RubberStampConfigBuilder()
                    .base(output)
                    .rubberStamp(waterMarkLogo)
                    .rubberStampPosition(RubberStampPosition.TOP_RIGHT)
                    .margin(fitWidth(-10, waterWidth, baseWidth), fitHeight(8, waterHeight, baseHeight))
                    .build();
            output = rubberStamp.addStamp(config);
        }

        return output;
    }

    public static Bitmap addWaterMark(Context context, Bitmap origin, NvNotification notification) {
        final int scale = 8;
        Bitmap largeIcon = NotificationUtils.getLargeIconBitmap(context, notification, scale);
        // Without a large icon, nothing is stamped and the original bitmap itself is returned.
        if (largeIcon == null) {
            return origin;
        }
        RubberStamp rubberStamp = new RubberStamp(context);

        // Both sizes are multiplied by scale, so vMargin is always 10 * h / (h * 8) = 1; hMargin
        // is, e.g., 10 * 1280 / (64 * 8) = 25 for a 1280-wide image and a 64-wide icon.
        int waterWidth = largeIcon.getWidth() * scale;
        int waterHeight = origin.getHeight() * scale;

        int hMargin = fitWidth(10, origin.getWidth(), waterWidth);
        int vMargin = fitHeight(10, origin.getHeight(), waterHeight);

        RubberStampConfig config = new RubberStampConfig.RubberStampConfigBuilder()
                .base(origin)
                .rubberStamp(largeIcon)
                .rubberStampPosition(RubberStampPosition.TOP_RIGHT)
                .margin(hMargin, vMargin)
                .build();

        return rubberStamp.addStamp(config);
    }
}
