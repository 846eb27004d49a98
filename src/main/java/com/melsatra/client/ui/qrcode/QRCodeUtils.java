/*
 * Builds QR-code content and images with ZXing. getWiFiConfigMessage formats an SSID and a
 * password as two newline-terminated lines. generateBitmap encodes any string into a
 * black-on-transparent ARGB bitmap.
 */
package com.melsatra.client.ui.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class QRCodeUtils {
  public static String getWiFiConfigMessage(String ssid, String password) {
    // A null SSID or password becomes an empty line, so ("net", null) gives "net\n\n".
    return String.format("%s\n%s\n", ssid == null ? "" : ssid,
        password == null ? "" : password);
  }

  public static Bitmap generateBitmap(String content, int width, int height) throws WriterException {
    Hashtable<EncodeHintType, Object> hintsMap = new Hashtable<>();
    hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
    // A zero margin drops the quiet zone, so the modules reach the edges of the bitmap.
    hintsMap.put(EncodeHintType.MARGIN, 0);

    BitMatrix matrix = new MultiFormatWriter().encode(content,
                                                      BarcodeFormat.QR_CODE, width, height, hintsMap);

    // The encoded matrix can differ in size from the requested one, so the loops and the bitmap
    // use the matrix's own width and height.
    width = matrix.getWidth();
    height = matrix.getHeight();
    int[] pixels = new int[width * height];

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        if (matrix.get(x, y)) {
          // Set modules become opaque black, and unset pixels stay 0, which is fully transparent.
          pixels[y * width + x] = 0xff000000;
        }
      }
    }

    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    return bitmap;
  }
}
