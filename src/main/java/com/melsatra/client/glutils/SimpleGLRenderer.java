/*
 * Draws the video on one flat quad with the simple GL program, sizing the frustum and the pan
 * borders from the video and surface aspect ratios. createVertices builds the quad and the
 * uniforms, transformMatrix turns cam_pos and cam_scale into the MVP matrix, and executeUniform
 * uploads it with lens, 3D flag, ratio and zone values. resize recomputes is2DVertical, which the
 * border, frustum and tap-mapping helpers all branch on. With support3D set, a double tap or
 * zooming past 1.8 asks the callback for the PANO renderer instead of changing this view.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.utils.MathUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleGLRenderer extends PlaneRenderer {

    private static final Logger LOG = LoggerFactory.getLogger(SimpleGLRenderer.class.getSimpleName());

    /**
     * Scale above which a zoom in 3D mode hands off to the PANO renderer instead of scaling this
     * view.
     */
    private static final float CAM_3D_SCALE_THRES = 1.8f;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    private GLUniform uSupport3D;
    private GLUniform uRatio;
    private boolean support3D;
    private ZoneComponent zone;
    private boolean is2DVertical = false;   // Change when resize. DO NOT change in other times.

    @Deprecated
    public SimpleGLRenderer(Context context, boolean support3D) {
        super(context);
        setSupport3D(support3D);
    }
    public SimpleGLRenderer(Context context) {
        this(context, false);
    }

    protected void setSupport3D(boolean support3D) {
        this.support3D = support3D;
    }

    @Override
    protected void createVertices(Context context) {
        // Each vertex is x, y, z, u, v; the quad spans ±1 in the plane z = -1, which is the near
        // plane of transformMatrix, and v is 0 on the top edge and 1 on the bottom.
        float surface[] = {
                // triangle 0
                -1.0f,  1.0f, -1.0f, 0f, 0f,
                -1.0f, -1.0f, -1.0f, 0f, 1f,
                1.0f, -1.0f, -1.0f, 1f, 1f,

                // triangle 1
                -1.0f,  1.0f, -1.0f, 0f, 0f,
                1.0f, -1.0f, -1.0f, 1f, 1f,
                1.0f,  1.0f, -1.0f, 1f, 0f };
        // 30 floats at 5 per vertex give the 6 vertices of the two triangles.
        onVerticesCreated(surface, 6);
        uSupport3D = new GLUniform("u_support_3d");
        uRatio = new GLUniform("u_ratio");
        zone = new ZoneComponent();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getSimpleProgram();
    }

    @Override
    protected void bindGLUniforms(int program) {
        super.bindGLUniforms(program);
        uSupport3D.bind(program);
        uRatio.bind(program);
        zone.bind(program);
    }

    @Override
    protected void transformMatrix() {
        Matrix.setIdentityM(mModelMatrix, 0);
        // The eye sits at (x, y, 0) and looks straight down -z with y up, so moving cam_pos pans
        // the view without tilting it.
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y, 0, cam_pos.x, cam_pos.y, -1.0f, 0.0f, 1.0f, 0.0f);

        // Dividing by cam_scale narrows the frustum: at scale 2 the visible half width halves, so
        // the image is shown twice as large.
        float halfW = getHalfOfFrustumWidth() / cam_scale;
        float halfH = getHalfOfFrustumHeight() / cam_scale;
        Matrix.frustumM(mProjectionMatrix, 0, -halfW, halfW, -halfH, halfH, 1f, 2f);

        // The product is built as projection × view × model, view times model first, then
        // projection on the left.
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
        uSupport3D.exec1i(support3D);
        uRatio.exec1f(ratio);

        // Zone
        if (zone.enabled) {
            // In 2D vertical mode the zone gets the ratio of the bordered extents instead of the
            // surface ratio: borderX 0.5 and borderY 0 give (1 + 1) / (1 + 0) = 2.
            zone.execute(is2DVertical ? (1 + 2 * getBorderX()) / (1 + 2 * getBorderY()) : ratio);
        }
    }

    @Override
    public void onDrawZone(ZoneType type, float startX, float startY) {
        super.onDrawZone(type, startX, startY);
        zone.draw(startX, startY);
    }

    @Override
    public void onEraseZone(ZoneType type, float startX, float startY) {
        super.onEraseZone(type, startX, startY);
        zone.erase(startX, startY);
    }

    @Override
    public void setup() {
        LOG.info("setup");
    }

    @Override
    public void resize(int width, int height, boolean isLandscape) {
        LOG.debug("video:{}x{}, view:{}x{}", videoWidth, videoHeight, width, height);
        super.resize(width, height, isLandscape);

        // Set only here, after super.resize, from the new orientation; moveTo then applies the
        // current camera position again under the new mode.
        is2DVertical = !support3D && !isLandscape;

        moveTo(cam_pos.x, cam_pos.y);
    }

    @Override
    protected float getBorderX() {
        // With k = videoRatio / ratio × cam_scale the border is (k - 1) / k: videoRatio 2, ratio
        // 0.5, scale 1 give k = 4 and border 0.75. On a wider surface max(0, ...) keeps it 0 until
        // zoom makes k exceed 1.
        if (videoRatio == ratio) {
            // Same with surface.
            return super.getBorderX();
        } else if (videoRatio > ratio) {
            if (is2DVertical) {
                // 2D mode with vertical surface.
                return (videoRatio / ratio * 1f * cam_scale - 1) / (videoRatio / ratio * 1f * cam_scale);
            } else {
                // 3D mode or landscape surface.
                return super.getBorderX();
            }
        } else {
            // Surface wider than video.
            return MathUtils.max(0f, (videoRatio / ratio * 1f * cam_scale) - 1) / (videoRatio / ratio * 1f * cam_scale);
        }
    }

    @Override
    protected float getBorderY() {
        // For a wider video outside 2D vertical mode the border is max(0, scale/videoRatio -
        // 1/ratio) / (scale/videoRatio): videoRatio 2, ratio 1, scale 4 give (2 - 1) / 2 = 0.5,
        // while scale 1 gives 0.
        if (videoRatio == ratio) {
            // Same with surface.
            return super.getBorderY();
        } else if (videoRatio > ratio) {
            if (is2DVertical) {
                // 2D mode with vertical surface.
                return super.getBorderY();
            } else {
                // 3D mode or landscape surface.
                return MathUtils.max(0f, (1f * cam_scale / videoRatio) - (1f / ratio)) / (1f * cam_scale / videoRatio);
            }
        } else {
            // Surface wider than video.
            return super.getBorderY();
        }
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (support3D) {
            if (callback != null) {
                callback.requestSwitchRenderer(RendererType.PANO);
            }
        } else {
            // Maps the tap fraction across the portrait surface to a fraction across the whole
            // video: with v = 2 and cam_pos.x = 0, x = 0.5 stays 0.5 and x = 1 becomes 0.75.
            if (is2DVertical && cam_scale == 1 && videoRatio > 1) {
                // Landscape video, double tap in half view mode.
                float v = videoRatio;
                float b = (v - 1) / v;
                x = x - 0.5f;
                x = x / 2 * 4 / v + cam_pos.x / b / (4 / v);
                x = (x + 1) / 2;

            }
            super.onDoubleTap(x, y);
        }
    }

    @Override
    public double[] getFixedLongPress(double x, double y) {
        // A long-press position is only given at unit scale; any zoom returns null.
        if (cam_scale != 1)
            return null;
        else {
            if (is2DVertical && cam_scale == 1 && videoRatio > 1) {
                // Landscape video, long press in half view mode.
                float v = videoRatio;
                float b = (v - 1) / v;
                x = x - 0.5f;
                x = x / 2 * 4 / v + cam_pos.x / b / (4 / v);
                x = (x + 1) / 2;
            }

            // y is rescaled to the bordered height; with borderY 0 it is unchanged.
            y = y / (1 + 2 * getBorderY());
            LOG.info("long-press pos: {}, {}", x, y);
            return new double[]{x,y};
        }
    }

    @Override
    public void scaleByFloat(float factor) {
        LOG.debug("scale by " + factor);
        float s = cam_scale * factor;
        // In 3D mode, a scale past the threshold requests PANO and leaves cam_scale as it is, for
        // example 1.5 × 1.3 = 1.95; without a callback the new scale is applied regardless.
        if (support3D && s > CAM_3D_SCALE_THRES && callback != null) {
            // when 3D mode, plus zoom to switch mode.
            callback.requestSwitchRenderer(RendererType.PANO);
        } else {
            scaleTo(s);
        }
    }

    @Override
    public void transBySensorFloat(float x, float y) {
        // Sensor panning is applied only in 2D vertical mode and ignored otherwise.
        if (is2DVertical)
            super.transBySensorFloat(x, y);
    }

    // Below are private methods

    private float getHalfOfFrustumWidth() {
        // Half width of the frustum at the near plane; 1 shows the full quad width, while ratio
        // 0.5 and videoRatio 2 give 0.25, so a quarter of the width is visible, matching the 0.75
        // border above.
        float result = 1f;
        if (videoRatio == ratio) {
            // Same with surface.
        } else if (videoRatio > ratio) {
            if (is2DVertical) {
                // 2D mode with vertical surface.
                result = ratio * 1f / videoRatio;
            } else {
                // 3D mode or landscape surface.
            }
        } else {
            // Surface wider than video.
            result = ratio * 1f / videoRatio;
        }
        return result;
    }

    private float getHalfOfFrustumHeight() {
        // For a wider video in 3D or landscape mode the half height grows to videoRatio / ratio,
        // for example 2 for ratio 1, so the quad fills half the height.
        float result = 1f;
        if (videoRatio == ratio) {
            // Same with surface.
        } else if (videoRatio > ratio) {
            if (is2DVertical) {
                // 2D mode with vertical surface.
            } else {
                // 3D mode or landscape surface.
                result = videoRatio * 1f / ratio;
            }
        } else {
            // Surface wider than video.
        }
        return result;
    }

}
