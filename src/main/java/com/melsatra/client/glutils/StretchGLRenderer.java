/*
 * Draws the video through the pano program on a 40 × 40 grid mesh loaded on a background thread,
 * squeezed horizontally according to the surface ratio. calcRatio stores its result in ratio,
 * which transformMatrix and getBorderX both read.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StretchGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(StretchGLRenderer.class.getSimpleName());

    private final static int COUNT_W = 40;
    private final static int COUNT_H = 40;
    private final static float R_CLIP = 0.1f;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    public StretchGLRenderer(final Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(final Context context) {
        (new Thread(() -> {
            float[] cache = RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_STRETCH);
            // 40 × 40 × 6 = 9600 vertices; the array is null if the read failed.
            onVerticesCreated(cache, (COUNT_W * COUNT_H * 6));
        }, "stretch-render-" + System.currentTimeMillis())).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        Matrix.setIdentityM(mModelMatrix, 0);
        // The model x axis is scaled by 1 / (ratio × 0.9): ratio 2 gives about 0.556.
        mModelMatrix[0] = 1 / (ratio * 0.9f);

        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y, 0, cam_pos.x, cam_pos.y, -1.0f, 0.0f, 1.0f, 0.0f);
        float halfW = 1 / cam_scale;
        float halfH = halfW;
        // On a wide surface the frustum narrows in x by the ratio: ratio 2 at scale 1 gives halfW
        // 0.5 and halfH 1.
        if (ratio > 1f) {
            halfW /= ratio;
        }
        Matrix.frustumM(mProjectionMatrix, 0, -halfW, halfW, -halfH, halfH, 1f, 2f);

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
    protected float calcRatio() {
        // The value is also stored in the field so later matrix and border calculations see it.
        ratio = super.calcRatio();
        return ratio;
    }

    @Override
    protected float getBorderX() {
        if (ratio <= 1f) {
            return super.getBorderX();
        }
        // On a wide surface the border is (s - 1) / (s × ratio): scale 1 gives 0, and scale 2 with
        // ratio 2 gives 0.25.
        return (cam_scale - 1) / (cam_scale * ratio);
    }
}
