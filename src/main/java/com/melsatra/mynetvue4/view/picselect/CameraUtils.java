/*
 * Writes image data as files into a folder, using NVAppConfig.HEAD when no folder is given, and
 * decodes image files downsampled to fit given bounds. The save methods return the written path,
 * or "" when the inputs are null or any step fails. setImageView checks that the file exists,
 * decodes it through decodeBitmap and shows the result only when decoding succeeds.
 */
package com.melsatra.mynetvue4.view.picselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.melsatra.client.application.NVAppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CameraUtils {

    public final static org.slf4j.Logger mLog = LoggerFactory.getLogger(CameraUtils.class.getSimpleName());

    /**
     * Null input returns "" without touching disk; the empty folder argument makes the byte-array
     * overload use the default folder.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        if(bitmap == null || fileName == null) {
            return "";
        }

        return saveFile(context, "", fileName, bitmap);
    }
    /**
     * This overload does no null check, so the bitmap must be non-null for bitmapToBytes.
     */
    public static String saveFile(Context context, String captureFilePath, String fileName, Bitmap bitmap) {
        return saveFile(context, captureFilePath, fileName, bitmapToBytes(bitmap));
    }

    /**
     * Encodes the whole image as JPEG at quality 100 into memory.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Returns the full path of the written file, or "" if creating the folder, opening, writing or
     * closing throws.
     */
    public static String saveFile(Context context, String captureFilePath, String fileName, byte[] data){
        FileOutputStream b = null;
        String filePath = "";
        try {
            // A null or blank folder falls back to the app's default folder.
            if (captureFilePath == null || captureFilePath.trim().length() == 0){
                captureFilePath = NVAppConfig.HEAD;
            }
            File folder = new File(captureFilePath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            filePath = new File(captureFilePath, ""+fileName).getPath();
            b = new FileOutputStream( new File(captureFilePath, ""+fileName));
            b.write(data);
        } catch (Exception e) {
            filePath = "";
        } finally {
            try {
                if(b != null) b.close();
            } catch (IOException e) {
                filePath = "";
            }
        }
        return filePath;
    }

    public static void setImageView(String imgpath, ImageView imageHead, int displayWidth, int displayHeight) {
        if(imgpath == null || !new File(imgpath).exists()){
            return;
        }
        Bitmap bitmap = decodeBitmap(imgpath, displayWidth, displayHeight);
        if(bitmap != null) {
            imageHead.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes in two passes. The first pass reads only the dimensions, so its bitmap is null. The
     * longer side is divided by its bound and truncated, with a minimum of 1. For example, a
     * 4000x3000 image with maxWidth 1000 gives a scale of 4, so the image is decoded at about
     * 1000x750.
     */
    public static Bitmap decodeBitmap(String path, int maxheight, int maxWidth){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        float scale = 0.0f;
        float w = options.outWidth;
        float h = options.outHeight;
        if (h>w) {
          scale = h / maxheight;
        } else {
          scale = w / maxWidth;
        }
        // Truncation rounds down, so the result can exceed the bound. For example, a height of
        // 3000 with maxheight 800 gives 3.75, which becomes 3, and the image is decoded 1000
        // pixels tall.
        int ls = (int) scale;
        // An unreadable file reports negative dimensions, and an image smaller than the bound
        // scales below 1; both cases decode at full size.
        if(ls<=0){
            ls = 1;
        }
        mLog.info("img:{}x{}, scale:{}, size:{}x{}, p:{}", w,h,ls,maxheight,maxWidth, path);


        options.inSampleSize = ls;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }



}
