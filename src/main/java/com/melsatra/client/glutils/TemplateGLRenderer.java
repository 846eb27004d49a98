/*
 * Supplies the shared frame loop and state bookkeeping for GL renderers. The constructor calls
 * createVertices and init builds the GL program. Each onDrawFrame may first run a one-time setup,
 * turns on depth testing if the subclass asks, clears colour and depth, then hands the bitmap to
 * runGLProgram. It also keeps surface and video sizes with their aspect ratios, lens values copied
 * from presets, a cruise flag and a callback, while its zone, gesture and long-press hooks do
 * nothing.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.melsatra.client.glutils.elements.GLProgram;

import javax.microedition.khronos.opengles.GL10;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class TemplateGLRenderer extends GLRendererVideoTpl implements GLRenderer {
    private static final Logger LOG = LoggerFactory.getLogger(TemplateGLRenderer.class.getSimpleName());
    /**
     * Surface width divided by height, set by calcRatio; stays 1 until both dimensions are
     * non-zero.
     */
    protected            float  ratio = 1.f;
    private int width;
    private int height;
    protected             RendererCallback callback;
    private               boolean          isCruiseEnabled = false;
    int              videoWidth;
    int              videoHeight;
    /**
     * Video width over height, set by calcVideoRatio; 1 while either dimension is zero.
     */
    float            videoRatio = 1.f;
    /**
     * When true, the next onDrawFrame calls setup() once and clears the flag, so each request runs
     * setup at most once.
     */
    private               boolean          needToSetupOnDraw;

    PointF lens_pp = new PointF();  //lens optical center
    PointF lens_d = new PointF();   //lens FOV/Distance coefficient d0,d1
    float lens_hfov;                // lens FOV horizontal
    float lens_vfov;                // lens FOV vertical

    TemplateGLRenderer(Context ctx) {
        createVertices(ctx);
    }

    @Override
    public void init() {
        initGLProgram();
    }

    @Override
    public void setNeedSetupOnDraw(boolean needSetupOnDraw) {
        needToSetupOnDraw = needSetupOnDraw;
    }

    @Override
    public void onDrawFrame(GL10 gl, Bitmap img, long timestamp_ms) {
        if(needToSetupOnDraw) {
            this.setup();
            needToSetupOnDraw = false;
        }
        // Depth testing is turned on only when needDepthTest returns true, and nothing here turns
        // it off again; GL_LEQUAL lets a fragment at equal depth pass.
        if (this.needDepthTest()) {
            if(DEBUG) LOG.info("glEnable(GL_DEPTH_TEST)");
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            if(DEBUG) GLProgram.checkGlError("glEnable(GL_DEPTH_TEST)");
            if(DEBUG) LOG.info("glDepthFunc(GL_LEQUAL)");
            GLES20.glDepthFunc(GLES20.GL_LEQUAL);
            if(DEBUG) GLProgram.checkGlError("glDepthFunc(GL_LEQUAL)");
        }
        if(DEBUG) LOG.info("glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)");
        // Both buffers are cleared every frame, even when depth testing is off.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if(DEBUG) GLProgram.checkGlError("glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT)");
        this.runGLProgram(img);

        // debug logging only for the first frames
        if (DEBUG_COUNTER++ > 0) {
            // The post-increment means the check sees the count from before this frame, so logging
            // stays on until the counter has already been above zero.
            DEBUG = false;
        }
    }

    private void setLensParams(float hfov, float vfov, float pp_x, float pp_y, float d_x, float d_y) {
        lens_hfov = hfov;
        lens_vfov = vfov;
        lens_pp.x = pp_x;
        lens_pp.y = pp_y;
        lens_d.x = d_x;
        lens_d.y = d_y;
    }

    @Override
    public void setLensParamsByPreset(LensPresets.LensPreset lensPreset) {
        // Copies the preset's six floats into this renderer's own fields and PointF objects, so
        // later changes to the preset do not reach them.
        setLensParams(lensPreset.lens_hfov, lensPreset.lens_vfov,
                lensPreset.lens_pp.x, lensPreset.lens_pp.y,
                lensPreset.lens_d.x, lensPreset.lens_d.y);
    }

    @Override
    public void resetVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // calcVideoRatio also stores the result in the videoRatio field; the local value only
        // feeds the log line.
        float videoRatio = this.calcVideoRatio();
        LOG.error("video:{}x{}, videoRatio:{}", width, height, videoRatio);
    }

    @Override
    public void resize(int w, int h, boolean isLandscape) {
        this.width = w;
        this.height = h;
        // calcRatio stores the result in the ratio field as well; the local value is used only for
        // logging.
        float ratio = this.calcRatio();
        LOG.error("size:{}x{}, ratio:{}, landscape:{}", w, h, ratio, isLandscape);
    }

    /**
     * Width over height, e.g. 1920×1080 gives about 1.778; a zero in either dimension gives 1
     * instead of dividing by zero.
     */
    protected float calcRatio() {
        if(height == 0 || width == 0) {
            ratio = 1.f;
        } else {
            ratio = (float)width / height;
        }
        return ratio;
    }

    private float calcVideoRatio() {
        if(videoWidth == 0 || videoHeight == 0) {
            videoRatio = 1.f;
        } else {
            videoRatio = (float)videoWidth / videoHeight;
        }
        return videoRatio;
    }

    @Override
    public void setRendererCallback(RendererCallback callback) {
        this.callback = callback;
    }

    @Override

    public boolean isCruiseEnabled() {
        return this.isCruiseEnabled;
    }

    /**
     * Set Cruise Enabled
     * @param cruiseEnabled whether cruise is enabled
     */
    @Override
    public void setCruiseEnabled(boolean cruiseEnabled) {
        this.isCruiseEnabled = cruiseEnabled;
    }

    @Override
    public double[] getFixedLongPress(double x, double y) {
        // Always null in this base class.
        return null;
    }

    @Override
    public void onDrawZone(ZoneType zone, float x, float y) {
    }

    @Override
    public void onEraseZone(ZoneType zone, float x, float y) {
    }

    @Override
    public void gestureBegin() {
    }

    @Override
    public void gestureEnd() {
    }
}
