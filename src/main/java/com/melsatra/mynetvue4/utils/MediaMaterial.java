/*
 * Copies a fixed set of media files (a font and two images) from the app package into a resource
 * directory, and hands their on-disk paths to a media converter configuration. load() fills the
 * directory: each constant either takes an asset at its cacheName or a raw resource by ID, and is
 * written to getFile(). A copy is skipped when a file already exists with a length equal to the
 * stream's available() count. config() only builds paths and does not check that the files exist,
 * so load() should have run first.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum MediaMaterial {
    FONT("fonts/Lato-Regular.ttf"),
    WATERMARK(R.raw.watermark_logo, "images/watermark.png"),
    CLIP_ICON(R.raw.motion_clip_icon, "images/motion_clip_icon.png")
    ;
    
    private static final Logger LOG = LoggerFactory.getLogger(MediaMaterial.class.getSimpleName());
    
    /**
     * Zero is a sentinel resource ID: constants built with the one-argument constructor get it,
     * and load() then reads them from assets instead of raw resources.
     */
    private static final int ASSET_WITHOUT_RES_ID = 0;
    
    /**
     * Holds both the file's relative path under the resource directory and, for asset-backed
     * entries, the asset path to open, so the two layouts must match.
     */
    private final String cacheName;
    private final int resourceID;
    
    MediaMaterial(String cacheName) {
        this(ASSET_WITHOUT_RES_ID, cacheName);
    }
    
    MediaMaterial(int resourceID, String cacheName) {
        this.cacheName = cacheName;
        this.resourceID = resourceID;
    }
    
    private static File getResourceDir(Context context) {
        return new File(NVAppConfig.getDotResourceDir(context));
    }
    
    public File getFile(Context context) {
        return new File(getResourceDir(context), cacheName);
    }
    
    public String getPath(Context context) {
        return getFile(context).getAbsolutePath();
    }
    
    /**
     * The application context is used so that the activity passed in is not held and every path
     * resolves against the same app-wide directory.
     */
    public static void load(Context anyContext) {
        Context context = anyContext.getApplicationContext();
        File cacheDir = getResourceDir(context);
        if (! cacheDir.exists()) {
            LOG.info("mkdirs: {}", cacheDir.getAbsoluteFile());
            cacheDir.mkdirs();
        }
        
        // With the current constants, FONT goes through loadAssetResource and WATERMARK and
        // CLIP_ICON go through loadRawResource.
        for (MediaMaterial object : MediaMaterial.values()) {
            if (object.resourceID == ASSET_WITHOUT_RES_ID) loadAssetResource(context, object);
            else loadRawResource(context, object);
        }    
    }
    
    private static void loadAssetResource(Context context, MediaMaterial object) {
        File f = object.getFile(context);
        InputStream inputStream = null;
        OutputStream out = null;
        
        try {
            // Needed because the cache name has a subfolder, e.g. FONT lands in the fonts folder,
            // which may not exist under the resource directory yet.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            
            inputStream = context.getAssets().open(object.cacheName);
            int size = inputStream.available();
            
            // A same-length file is taken as already copied; e.g. a font that reports 100 bytes
            // over an existing 100-byte file is left alone, while any other length is overwritten.
            if (f.exists() && f.length() == size) {
                LOG.debug("ignore duplicated file: {}" , f);
            } else {
                out = new FileOutputStream(f);
                
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                out.write(buffer);
            }
            
        } catch (Exception e) {
            // Any failure is only logged, so load() carries on with the remaining constants.
            LOG.error("f:{}, err:{}", f, Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(inputStream);
            FileUtils.close(out);
        }
    
    }
    
    private static void loadRawResource(Context context, MediaMaterial object) {
        File f = object.getFile(context);
        InputStream is = null;
        OutputStream out = null;
        
        try {
            
            is = context.getResources().openRawResource(object.resourceID);
            int size = is.available();
            
            if (f.exists() && f.length() == size) {
                LOG.debug("ignore duplicated file: {}" , f);
            } else {
                out = new FileOutputStream(f);
                
                byte[] buffer = new byte[size];
                is.read(buffer);
                out.write(buffer);
            }
            
        } catch (IOException e) {
            LOG.error("f:{}, err:{}", f, Throwables.getStackTraceAsString(e));
        } finally {
            FileUtils.close(is);
            FileUtils.close(out);
        }
    }
    
    /**
     * Returns the unbuilt Builder so callers can add further settings before building it.
     */
    public static NVMediaConverterConfig.Builder config(Context context) {
        return new NVMediaConverterConfig.Builder()
                .withWatermark(WATERMARK.getPath(context))
                .withFont(FONT.getPath(context))
                .withClipIcon(CLIP_ICON.getPath(context))
        ;
    }
    
}
