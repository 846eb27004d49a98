/*
 * Blurs bitmaps in two steps. The source is first drawn into a smaller ARGB copy, and that copy is
 * then blurred with RSBlur on API 17 and later. FastBlur is used instead on older platforms or
 * when RenderScript throws. The result is a new bitmap at the downsampled size.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

public class BlurUtils {

  private static final int MAX_RADIUS = 25;
  private static final int DEFAULT_DOWN_SAMPLING = 1;

  public static Bitmap blur(Context context, Bitmap image, boolean recycle) {
    return blur(context, image, MAX_RADIUS, recycle);
  }

  public static Bitmap blur(Context context, Bitmap image, int blurRadius, boolean recycle) {
    return blur(context, image, blurRadius, DEFAULT_DOWN_SAMPLING, recycle);
  }

  /**
   * @param blurRadius  blur radius
   * @param sampling    down sampling factor
   * @param recycle     recycle the image or not
   * @return the blurred bitmap
   */
  public static Bitmap blur(Context context, Bitmap image, int blurRadius, int sampling,
                            boolean recycle) {
    // Integer division truncates, so a 101×50 image with sampling 2 becomes 50×25.
    int width = image.getWidth() / sampling;
    int height = image.getHeight() / sampling;
    Bitmap inputBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(inputBmp);
    // Scaling the canvas by 1/sampling shrinks the drawn source to fit the smaller bitmap, and the
    // filter flag smooths that shrink.
    canvas.scale(1 / (float) sampling, 1 / (float) sampling);
    Paint paint = new Paint();
    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
    canvas.drawBitmap(image, 0, 0, paint);

    Bitmap outputBmp = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        outputBmp = RSBlur.blur(context, inputBmp, blurRadius);
      } catch (RSRuntimeException e) {
        outputBmp = FastBlur.blur(inputBmp, blurRadius, true);
      }
    } else {
      outputBmp = FastBlur.blur(inputBmp, blurRadius, true);
    }

    // When recycle is true the source bitmap must not be used by the caller afterward.
    if (recycle) {
      image.recycle();
    }

    return outputBmp;
  }
}
