/*
 * Shows the video through the pano program on a 40 × 40 grid mesh loaded on a background thread. A
 * double tap animates a zoom into the tapped quadrant, and the next one zooms back out; the zoom
 * flag tracks which of these comes next. Rotate, pinch and drag are ignored, so only this
 * animation moves the camera.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SplitGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(SplitGLRenderer.class.getSimpleName());

    /**
     * Each grid cell is two triangles, so 40 × 40 × 6 = 9600 vertices are passed to
     * onVerticesCreated.
     */
    private final static int COUNT_W = 40;
    private final static int COUNT_H = 40;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    private boolean zoom = false;

    public SplitGLRenderer(final Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(final Context context) {
        (new Thread(() -> {
            float[] cache = RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_SPLIT);
            onVerticesCreated(cache, (COUNT_W * COUNT_H * 6));
        }, "split-render-" + System.currentTimeMillis())).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        Matrix.setIdentityM(mModelMatrix, 0);
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y, 0, cam_pos.x, cam_pos.y, -1.0f, 0.0f, 1.0f, 0.0f);

        // A square frustum of half size 1 / cam_scale: at scale 2 it shows ±0.5 around cam_pos.
        float halfW = 1 / cam_scale;
        Matrix.frustumM(mProjectionMatrix, 0, -halfW, halfW, -halfW, halfW, 1f, 2f);

        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        uLensFov.exec2fRadians(lens_hfov, lens_vfov);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
    }

    @Override
    public void setup() {
        LOG.info("setup");
        initCam();
    }

    @Override
    public void onDoubleTap(float x, float y) {
        // Taps during a running animation are dropped, so zoom cannot change while one is still
        // playing.
        if (getPlayingAnimation()) return;

        if (zoom) {
            // Zooms out from 2 to 1 while keeping the current camera position.
            animateScale(2, 1, cam_pos.x, cam_pos.y);
            zoom = false;
        } else {
            // Tap x above 0.5 picks camera x 0.5, and tap y above 0.5 picks camera y -0.5, since
            // tap y grows downward and camera y upward: a tap at (0.8, 0.2) zooms to (0.5, 0.5).
            if (x > 0.5 && y > 0.5)
                animateScale(1, 2, 0.5f, -0.5f);
            else if (x > 0.5 && y <= 0.5)
                animateScale(1, 2, 0.5f, 0.5f);
            else if (x <= 0.5 && y > 0.5)
                animateScale(1, 2, -0.5f, -0.5f);
            else
                animateScale(1, 2, -0.5f, 0.5f);

            zoom = true;
        }
    }

    /**
     * The empty overrides drop rotate, pinch and drag gestures.
     */
    @Override
    public void rotateByFloat(float degree) {}

    @Override
    public void scaleByFloat(float factor) {}

    @Override
    public void transByPointF(PointF pointF) {}
}
