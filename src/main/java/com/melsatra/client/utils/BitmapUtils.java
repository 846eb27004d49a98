/*
 * Helpers for bitmaps and bitmap files. They validate an image file by reading only its header,
 * sample pixels to test for a uniform area, and rasterize drawable resources. They also write
 * bitmaps as PNG, optionally scaled or blurred, written through a temporary file, and registered
 * with the media scanner. Every save overload ends in the five-argument save(Context, Bitmap,
 * String, boolean, int). That method catches and logs every exception, so callers get no signal
 * that a write failed.
 */
package com.melsatra.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melsatra.client.media.NvMediaUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapUtils {

  private final static Logger LOG = LoggerFactory.getLogger(BitmapUtils.class.getSimpleName());

  public static boolean isValidBitmap(String filePath, boolean forceDelete) {
    if (!FileUtils.isFileExist(filePath)) {
      return false;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Bounds-only decoding fills outWidth and outHeight without allocating pixels, and a file that
    // fails to decode fails the size check below.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);
    if (options.mCancel || options.outWidth <= 0 || options.outHeight <= 0) {
      // A file is deleted only when it exists but is invalid and forceDelete is set; a missing
      // file returns false before this point.
      if (forceDelete) {
        FileUtils.safeDelete(filePath);
      }
      return false;
    }
    return true;
  }

  /**
   * Counts the sample positions where four corner-mirrored pixels and one pixel near the centre
   * all share a colour, and returns true when that count exceeds zoneHeight squared. For example,
   * zoneWidth 20 and zoneHeight 10 give up to 19×19 = 361 samples, of which more than 100 must
   * match.
   */
  public static boolean matchZone(Bitmap bitmap, int zoneWidth, int zoneHeight) {
    if (null == bitmap || (zoneWidth < zoneHeight)) {
      return false;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (width < zoneHeight || height < zoneHeight) {
      return false;
    }
    int equal = 0;
    int halfZoneWidth = zoneWidth / 2;
    // Both offsets subtract half the zone width from the centre and are clamped at 0. For a
    // 200×100 bitmap with zoneWidth 20, halfZoneWidth is 10, offsetX is 90 and offsetY is 40.
    int offsetX = Math.max(0, (width / 2) - halfZoneWidth);
    int offsetY = Math.max(0, (height / 2) - halfZoneWidth);
    // The loops start at 1 so that width - x and height - y never exceed the last column and row;
    // at x = 1, width - x is width - 1.
    for (int x = 1; x < zoneWidth && x < width; x++) {
      for (int y = 1; y < zoneWidth && y < height; y++) {
        int color1 = bitmap.getPixel(x, y);
        int color2 = bitmap.getPixel(x, height - y);
        int color3 = bitmap.getPixel(width - x, y);
        int color4 = bitmap.getPixel(width - x, height - y);
        int color5 = bitmap.getPixel(offsetX + x, offsetY + y);
        if (color1 == color2 && color2 == color3 && color3 == color4 && color4 == color5) {
          equal += 1;
        }
      }
    }
    return equal > (zoneHeight * zoneHeight);
  }

  public static void save(Bitmap bitmap, String path, int scaleWidth, int scaleHeight, boolean filter) {
    save(null, bitmap, path, scaleWidth, scaleHeight, filter, false);
  }

  public static void save(Context context, Bitmap bitmap, String path, int scaleWidth, int scaleHeight, boolean filter, boolean tmpFile) {
    try {
      // Saving is skipped without logging when the path is empty, the bitmap is null, or either
      // target size is not positive.
      if (!TextUtils.isEmpty(path) && bitmap != null  && scaleWidth > 0 && scaleHeight > 0) {
        bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, filter);
        save(context, bitmap, path, tmpFile, 100);
      }
    } catch (Exception e) {
      LOG.error("{}: {}", path, com.google.common.base.Throwables.getStackTraceAsString(e));
    }
  }

  public static void save(Bitmap bitmap, String path) {
    save(bitmap, path, false, 100);
  }

  public static void saveBlur(Context context, Bitmap bitmap, String path, int quality) {
    saveBlur(context, bitmap, path, false, quality);
  }

  public static void saveBlur(Context context, Bitmap bitmap, String path, boolean tmpFile, int quality) {
    if (context == null || bitmap == null) {
      return;
    }
    Bitmap blur = BlurUtils.blur(context, bitmap, false);
    // The blurred copy is recycled after it is written, while the source bitmap is left for the
    // caller to manage.
    save(blur, path, tmpFile, quality);
    blur.recycle();
  }

  public static void save(Bitmap bitmap, String path, boolean tmpFile, int quality) {
    save(null, bitmap, path, tmpFile, quality);
  }

  public static void save(Context context, Bitmap bitmap, String path, boolean tmpFile, int quality) {
    try {
      if (!TextUtils.isEmpty(path) && bitmap != null) {
        File pathFile = new File(path);
        boolean usedTmpFile = false;
        // The temporary file is used only when the target already exists and tmpFile is set. The
        // PNG goes to path + ".tmp" and is then renamed over the target, so the old file is
        // replaced only after the new one is fully written.
        if (pathFile.exists() && tmpFile) {
          pathFile = new File(path + ".tmp");
          usedTmpFile = true;
        }
        FileOutputStream fos = new FileOutputStream(pathFile);
        // PNG is lossless, and Bitmap.compress ignores the quality argument for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
        fos.flush();
        fos.close();
        if (usedTmpFile) {
          pathFile.renameTo(new File(path));
        }
        if (context != null) {
          // The media scanner is told about the final path, not the temporary one, and only when a
          // context was given.
          NvMediaUtils.scanMediaFile(context, path);
        }
      }
    } catch (Exception e) {
      LOG.warn("{}: {}", path, com.google.common.base.Throwables.getStackTraceAsString(e));
    }
  }

  public static int[] getImageResolutions(Context context, int resId) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // Only the bounds are decoded, so the method returns {width, height} without loading any
    // pixels.
    BitmapFactory.decodeResource(context.getResources(), resId, options);
    return new int[] {options.outWidth, options.outHeight};
  }

  public static Bitmap createXmlBitmap(Context context, int resId, int scale) {
    Resources res = context.getResources();
    return createXmlBitmap(res, resId, scale);
  }

  @SuppressWarnings("deprecation")
  public static Bitmap createXmlBitmap(Resources res, int resId, int scale) {
    Drawable mDrawable = res.getDrawable(resId);
    Canvas mCanvas = new Canvas();
    // A scale below 1 is treated as 1, which avoids division by zero. Scale 2 on a 48×48 drawable
    // gives 24×24.
    scale = Math.max(1, scale);
    /*
     * we create the bitmap according to the drawable attributes
     */
    int width = mDrawable.getIntrinsicWidth();
    int height = mDrawable.getIntrinsicHeight();
    // A drawable with no intrinsic size (-1), or a scale larger than it, gets a 1-pixel side, as
    // createBitmap takes no side below 1.
    width = Math.max(1, width / scale);
    height = Math.max(1, height / scale);
    Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    mCanvas.setBitmap(mBitmap);
    /*
     * we need to resize the drawable to the bitmap dimensions if we don't do this the
     * drawable will be rendered in the upper left corner of your bitmap and will not
     * fill up the complete space.
     */
    mDrawable.setBounds(0, 0, width, height);
    mDrawable.draw(mCanvas);
    return mBitmap;
  }
}
