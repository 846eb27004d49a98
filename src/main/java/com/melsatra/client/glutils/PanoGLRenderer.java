/*
 * Renders the video as a panorama, with the camera at the origin looking out along a direction set
 * by a horizontal and a vertical angle. Touch, sensor and cruise input change those angles through
 * transByPointF, which clamps the vertical angle by the current zoom and recomputes the eye and up
 * vectors. transformMatrix then rebuilds the view, projection and MVP matrices each frame, and
 * executeUniform sends them with the lens values. Zooming below scale 1 or double tapping asks the
 * callback to switch to the simple renderer. Vertex data is read on a background thread.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PanoGLRenderer extends TemplateGLRenderer {
    private final static Logger LOG = LoggerFactory.getLogger(PanoGLRenderer.class.getSimpleName());

    private final static float CAM_RMIN = 0.1f;
    private final static float CAM_RMAX = 0.9f;
    private final static float CAM_YMIN = 0.7f;
    private final static int GEO_HORIZONTAL_RANGE = 180;
    private final static int GEO_VERTICAL_RANGE   = 180;
    public final  static int GEO_ANGLE_STEP       = 5;
    private final static float GEO_R = 10f;

    /**
     * Column-major 4x4 matrices as used by android.opengl.Matrix, rebuilt on each frame.
     */
    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    private boolean rotating;
    /**
     * Serves as the frustum near plane, so a larger value narrows the view. It also divides input
     * deltas, so turning slows as zoom grows.
     */
    private float cam_scale = 1f;
    private SphereMath.Point3F cam_eye = new SphereMath.Point3F(0, 1f, 0);
    private SphereMath.Point3F cam_head = new SphereMath.Point3F(0, 0, 1f);

    private float horizontalAngle = 0f;
    /**
     * The camera starts at 45 degrees of elevation.
     */
    private float verticalAngle   = (float) Math.PI / 4f;
    private boolean gestureBegun = false;

    private float getBorderX() {
        return (float)Math.PI * (float)GEO_HORIZONTAL_RANGE / 90f;
    }
    private float getBorderY() {
        return (float)Math.PI * (float)GEO_VERTICAL_RANGE / 360f;
    }

    public PanoGLRenderer(final Context context) {
        super(context);
        initCam();
    }

    @Override
    protected void createVertices(final Context context) {
        // The raw resource is read on a new thread, so vertex data arrives only after
        // createVertices has returned.
        new Thread(() -> {
            float[] data  = RawReader.readByteBufferFromRawResource(context, RawResource.VERTICES_PANO);
            vertexSetting.fill(data);
            onVerticesCreated(data, 7776);
        }, "pano-render-" + System.currentTimeMillis()).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        // While cruise is on and no gesture is active, each frame turns the view by atan(0.006 /
        // cam_scale) radians.
        if (isCruiseEnabled()  && !gestureBegun) {
            transByPointF(new PointF(0.006f, 0.0f));
        }
        Matrix.setIdentityM(mModelMatrix, 0);
        // The eye sits at the origin looking toward cam_eye, so the sphere geometry surrounds the
        // viewer, and cam_head gives the up direction.
        Matrix.setLookAtM(mViewMatrix, 0, .0f, .0f, .0f, cam_eye.x, cam_eye.y, cam_eye.z, cam_head.x, cam_head.y, cam_head.z);
        // Near plane cam_scale, far plane 25, with horizontal half-width ratio. The vertical field
        // is 2*atan(1/cam_scale): 90 degrees at scale 1, about 53 at scale 2.
        Matrix.frustumM(mProjectionMatrix, 0, -ratio, ratio, -1, 1, cam_scale, 25);
        // The model matrix is identity, so the result is projection times view.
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

    // Camera controller =======================================================================
    private void initCam() {
        cam_scale = 1f;
        horizontalAngle = 0;
        verticalAngle = (float) Math.PI / 4f;
        calcCamParams();
    }

    @Override
    public void setup() {
        LOG.info("setup");
        initCam();
    }

    @Override
    public boolean onBorder() {
        // This compares y against CAM_YMIN. calcCamParams sets y from
        // sin(verticalAngle), so it is checked as a bound rather than an exact value.
        return cam_eye.y <= CAM_YMIN;
    }

    @Override
    public void onDoubleTap(float x, float y) {
        if (callback != null)
            callback.requestSwitchRenderer(RendererType.SIMPLE);
    }

    @Override
    public void transBySensorFloat(float x, float y) {
        // borderX is pi*180/90 = 2pi and borderY is pi*180/360 = pi/2. Sensor x = 1 therefore
        // becomes 1/20/(2pi), about 0.008. The zero checks only guard the divisions.
        float borderY = getBorderY();
        float borderX = getBorderX();
        if (borderX == 0) borderX = 1.0f;
        if (borderY == 0) borderY = 1.0f;
        PointF touch  = new PointF(x/20f/borderX, y/100f/borderY);
        transByPointF(touch);
    }

    @Override
    public void transByPointF(PointF touch) {
        // Deltas become angles through atan(delta / cam_scale), so the same drag turns less when
        // zoomed in. At scale 1 a delta of 1 turns pi/4.
        float hDelta  = (float)Math.atan(touch.x/cam_scale);
        float vDelta  = (float)Math.atan(touch.y/cam_scale);
        horizontalAngle -= hDelta;
        verticalAngle -= vDelta;
        // maxPi is half the vertical field of view. The vertical angle is kept between maxPi and
        // pi/2 - maxPi. At scale 1 both bounds are pi/4, so elevation is pinned at 45 degrees. At
        // scale 2 it ranges from about 0.464 to 1.107 radians.
        float maxPi = (float) Math.atan(1f/cam_scale);
        if (verticalAngle < maxPi) verticalAngle = maxPi;
        if (verticalAngle+maxPi > Math.PI/2) verticalAngle = (float)(Math.PI/2 - maxPi);
        calcCamParams();
    }

    private void calcCamParams() {
        // x and z lie on the unit circle and y is set separately, so cam_eye is longer than 1
        // whenever y is nonzero. cam_head is the negated cross of eye with (z, 0, -x), which makes
        // it perpendicular to the view direction.
        cam_eye.x = (float) Math.sin(horizontalAngle);
        cam_eye.z = (float) Math.cos(horizontalAngle);
        cam_eye.y = (float) Math.sin(verticalAngle);
        cam_head = SphereMath.cross(cam_eye, new SphereMath.Point3F(cam_eye.z, 0, -cam_eye.x)).opposite();
        LOG.info("hAngle: {}, vAngle: {}, cam eye: {}, cam head: {}", horizontalAngle, verticalAngle, cam_eye, cam_head);
    }

    @Override
    public void rotateByFloat(float rotateDegrees) {
    }

    @Override
    public void scaleByFloat(float scale) {
        // Zoom is capped at 9 with no lower cap here. Below 1, unless rotating, the renderer asks
        // to switch to the simple view.
        cam_scale = Math.min(9.0f, cam_scale*=scale);
        if (!rotating && cam_scale < 1.0f) {
            if (callback != null)
                callback.requestSwitchRenderer(RendererType.SIMPLE);
        }
    }

    @Override
    public void gestureBegin() {
        super.gestureBegin();
        // Suspends the cruise step in transformMatrix until gestureEnd clears the flag.
        gestureBegun = true;
    }

    @Override
    public void gestureEnd() {
        rotating = false;
        gestureBegun = false;
    }
}
