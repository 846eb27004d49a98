/*
 * Draws a panoramic mesh wrapped around a cylinder of radius 1 at the origin, seen by a camera
 * that circles it horizontally at angle alpha. In cylinder mode the view is in perspective from
 * outside and above; in landscape mode it is orthographic from the surface. moveTo places the
 * camera, calcCamStep sets the per-frame cruise rotation, transformMatrix builds the MVP matrix
 * from cam_pos, cam_scale, near and far, and executeUniform uploads it. A mode change either jumps
 * through initCamLandscape or initCamCylinder, or runs a 500 ms tween that ends by calling them.
 */
package com.melsatra.client.glutils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLProgram;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CylinderRender extends PlaneRenderer {
    private static final Logger LOG = LoggerFactory.getLogger(CylinderRender.class.getSimpleName());

    /**
     * The vertex count passed to onVerticesCreated is 80 * 20 * 6 = 9600; COUNT_W also sets the
     * cruise-speed divisors in calcCamStep.
     */
    private static final int COUNT_W = 80, COUNT_H = 20;

    private static final float CYLINDER_RADIUS  = 1.0F;
    private static final SphereMath.Point3F CYLINDER_CENTER = new SphereMath.Point3F(0, 0, 0);    // center of cylinder

    /**
     * cam_scale divides the projection bounds (±1/cam_scale), so a larger value narrows the view;
     * cylinder mode starts at 3.2, and landscape scaling stays within 1.25 to 8.
     */
    private static final float CYLINDER_CAM_MIN_SCALE = 3.2F;
    private static final float CYLINDER_CAM_MAX_SCALE = 1.25F;
    private static final float LANDSCAPE_CAM_MIN_SCALE = 1.25F;
    private static final float LANDSCAPE_CAM_MAX_SCALE = 8.0F;

    private static final float CYLINDER_VISION_NEAR = 0.9F;
    private static final float CYLINDER_VISION_FAR  = 6.0F;
    private static final float LANDSCAPE_VISION_NEAR = 1.2F;
    private static final float LANDSCAPE_VISION_FAR  = 4F;
    private static final SphereMath.Point3F CAM_HEAD = SphereMath.add(CYLINDER_CENTER,
            new SphereMath.Point3F(0, 2, 0)); // point on head direction
    /**
     * Orbit radius 1 puts the landscape eye on the cylinder surface, starting at height 0.
     */
    private static final SphereMath.Point3F CAM_EYE_LANDSCAPE = SphereMath.add(CYLINDER_CENTER,
            new SphereMath.Point3F(CYLINDER_RADIUS / 1F, 0, 0)); // point on eye direction
    /**
     * Its x (3.2) is the cylinder-mode orbit radius in moveTo, and its y (3.2) is both the
     * starting height and the largest height moveTo accepts in that mode.
     */
    private static final SphereMath.Point3F CAM_EYE_CYLINDER = SphereMath.add(CYLINDER_CENTER,
            new SphereMath.Point3F(CYLINDER_CAM_MIN_SCALE, CYLINDER_CAM_MIN_SCALE, 0)); // point on eye direction

    private final float[] mMVPMatrix = new float[16];
    private final float[] mModelMatrix = new float[16];
    private final float[] mViewMatrix  = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    /**
     * In radians; moveTo subtracts 2π while it exceeds 2π, but negative values are left as they
     * are.
     */
    private float alpha; // alpha for rotation angle (along Y)

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd, so a double tap while a tween runs
     * does not start a second one.
     */
    private AtomicBoolean playingAnimationToLandscape = new AtomicBoolean(false);
    private AtomicBoolean playingAnimationToCylinder = new AtomicBoolean(false);

    private float near, far;
    /**
     * Subtracted from the base class's vertical border, which narrows the height range moveTo
     * allows in landscape.
     */
    private float landscapeYBorderBase = 0.2F;

    /**
     * gestureBegun stops cruise rotation in transformMatrix while a touch gesture is in progress.
     */
    private boolean landscape = false, gestureBegun = false;

    // Cruise state when playing animation
    // only used in animateToLandscape and animateToCylinder
    private boolean cruiseMark;

    public CylinderRender(Context context) {
        super(context);
        // landscape is still false here, so a new renderer always starts in cylinder mode.
        initCam();
    }

    @Override
    protected void createVertices(final Context c) {
        // Reading the raw resource on its own thread keeps the constructor from blocking;
        // onVerticesCreated is called on that thread.
        new Thread(() -> onVerticesCreated(RawReader.readByteBufferFromRawResource(c, RawResource.VERTICES_CYLINDER), COUNT_W * COUNT_H * 6)
                , "cylinder-render-" + System.currentTimeMillis()).start();
    }

    @Override
    protected int getGLProgram() {
        return GLProgram.getPanoProgram();
    }

    @Override
    protected void transformMatrix() {
        // Cruise turns the camera by cam_step each frame, subtracting in landscape so it moves the
        // same way as the negated drag in transByPointF.
        if (isCruiseEnabled() && !gestureBegun)
            moveTo((landscape ? alpha - cam_step : alpha + cam_step), cam_pos.y);

        Matrix.setIdentityM(mModelMatrix, 0);
        // The camera always looks at the cylinder center, with +Y (CAM_HEAD) as up.
        Matrix.setLookAtM(mViewMatrix, 0, cam_pos.x, cam_pos.y, cam_pos.z,
                CYLINDER_CENTER.x, CYLINDER_CENTER.y, CYLINDER_CENTER.z, CAM_HEAD.x, CAM_HEAD.y, CAM_HEAD.z);
        // Both projections use bounds of ±1/cam_scale: 1.25 gives ±0.8 and 3.2 gives ±0.3125;
        // landscape is orthographic, cylinder mode is a perspective frustum.
        if (landscape)
            Matrix.orthoM(mProjectionMatrix, 0, -1 / cam_scale, 1 / cam_scale, -1 / cam_scale, 1 / cam_scale, near, far);
        else
            Matrix.frustumM(mProjectionMatrix, 0, -1 / cam_scale, 1 / cam_scale, -1 / cam_scale, 1 / cam_scale, near, far);

        // The final matrix is projection × view × model; the model matrix stays identity.
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);
    }

    @Override
    protected void executeUniform() {
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
        // Lens field of view goes to the shader in radians, together with the lens pp and d
        // vectors.
        uLensFov.exec2fRadians(lens_hfov, lens_vfov);
        uLensPP.exec2f(lens_pp);
        uLensD.exec2f(lens_d);
    }

    @Override
    public void setup() {
        LOG.debug("setup");
        initCam();
    }

    @Override
    protected void initCam() {
        // Base defaults are applied first so that the mode-specific scale, clip planes and
        // position override them.
        super.initCam();
        if (landscape) initCamLandscape();
        else           initCamCylinder();
    }

    private void initCamLandscape() {
        // The landscape flag must be set before moveTo and calcCamStep, because both choose
        // radius, clamping and step size by it.
        landscape = true;
        cam_scale  = LANDSCAPE_CAM_MIN_SCALE;
        near = LANDSCAPE_VISION_NEAR;
        far  = LANDSCAPE_VISION_FAR;

        // Keeping the current alpha means the mode switch changes height and distance but not the
        // heading.
        moveTo(alpha, CAM_EYE_LANDSCAPE.y);
        calcCamStep();
    }

    private void initCamCylinder() {
        landscape = false;
        cam_scale  = CYLINDER_CAM_MIN_SCALE;
        near = CYLINDER_VISION_NEAR;
        far  = CYLINDER_VISION_FAR;

        moveTo(alpha, CAM_EYE_CYLINDER.y);
        calcCamStep();
    }

    @Override
    protected float getBorderX() {
        // The horizontal border is the camera's x coordinate.
        return cam_pos.x;
    }

    @Override
    protected float getBorderY() {
        return super.getBorderY() - landscapeYBorderBase;
    }

    public void switchToCylinderMode() {
        initCamCylinder();
    }

    public void switchToLandscapeMode() {
        initCamLandscape();
    }

    @Override
    public void transByPointF(PointF pt) {
        // pt.x is a fraction of a full turn: 0.25 gives π/2 rad, and dividing by cam_scale 3.2
        // below makes that about 0.49 rad; landscape inverts the horizontal direction and
        // subtracts pt.y instead of adding it.
        float dx = (float) (pt.x * Math.PI * 2);
        float dy;
        if (landscape) {
            dx = -dx;
            dy = cam_pos.y - pt.y;
        }
        else dy = cam_pos.y + pt.y;

        moveTo(alpha + dx / cam_scale, dy);
    }

    @Override
    public void scaleByFloat(float factor) {
        // In landscape a step that would leave [1.25, 8] is dropped entirely instead of clamped;
        // inside the range the base class applies it.
        float scale = cam_scale * factor;

        LOG.debug("scale-factor: factor={}, nextScale={}", factor, scale);

        if (landscape) {
            if (scale < LANDSCAPE_CAM_MIN_SCALE || scale > LANDSCAPE_CAM_MAX_SCALE)
                return;

            else super.scaleByFloat(factor);
        }
        else if (scale > CYLINDER_CAM_MIN_SCALE)
                scale = CYLINDER_CAM_MIN_SCALE;
        else if (scale < CYLINDER_CAM_MIN_SCALE)
                return;
    }

    @Override
    protected void moveTo(float rotation, float y) {
        // The radius is 1 on the surface in landscape and 3.2 outside in cylinder mode.
        float xzRadius = (landscape) ? CAM_EYE_LANDSCAPE.x : CAM_EYE_CYLINDER.x;
        while (rotation > 2 * Math.PI) rotation -= 2 * Math.PI;

        alpha = rotation;
        // Position on the orbit is (cos α·r, sin α·r); for example α = 0 in cylinder mode gives x
        // = 3.2, z = 0.
        cam_pos.x = (float) (CYLINDER_RADIUS * Math.cos(alpha) * xzRadius + CYLINDER_CENTER.x);
        cam_pos.z = (float) (CYLINDER_RADIUS * Math.sin(alpha) * xzRadius + CYLINDER_CENTER.z);
        // Landscape clamps height to ±getBorderY(); cylinder mode keeps the previous height when
        // |y| exceeds 3.2 instead of clamping it.
        if (landscape) {
            cam_pos.y = y;
            float yBorder = getBorderY();
            cam_pos.y = Math.min(Math.max(cam_pos.y, -yBorder), yBorder);
        }
        else if (Math.abs(y) <= Math.abs(CAM_EYE_CYLINDER.y))
            cam_pos.y = y;

        LOG.debug("move to {},{}. result: {},{},{}", rotation, y, cam_pos.x, cam_pos.y, cam_pos.z);
    }

    @Override
    protected void scaleTo(float scale) {
        // Clamps to the landscape range [1.25, 8] in either mode, then recomputes the cruise step
        // for the new scale.
        cam_scale = Math.max(Math.min(scale, LANDSCAPE_CAM_MAX_SCALE), LANDSCAPE_CAM_MIN_SCALE);
        calcCamStep();
    }

    @Override
    protected void calcCamStep() {
        // Cylinder cruise covers 2π / 16 per 60 calls (≈0.0065 rad each), one turn per 960 frames;
        // landscape at scale 1.25 covers π/2 / 8 per 60 calls (≈0.0033 rad each).
        float wholeAngle = (landscape) ? getVisibleAngle(cam_scale) : (float)(2 * Math.PI);
        float oneFrameAngle = wholeAngle / (landscape ? (COUNT_W / 10) : (COUNT_W / 5));
        cam_step = oneFrameAngle * (1F / 60);
    }

    @Override
    public void gestureBegin() {
        super.gestureBegin();
        gestureBegun = true;
    }

    @Override
    public void gestureEnd() {
        super.gestureEnd();
        gestureBegun = false;
    }

    @Override
    public void onDoubleTap(float pointerX, float pointerY) {
        // From landscape the view jumps back at once; from cylinder mode it animates.
        if (landscape) switchToCylinderMode();
        else           animateToLandscape();
    }

    @Deprecated
    private void onLandscapeDoubleTap(float pointerX, float pointerY) {
        float scale, nextScale;
        float cy = cam_pos.y;
        if (cam_scale <= LANDSCAPE_CAM_MIN_SCALE) {
            scale = LANDSCAPE_CAM_MIN_SCALE;
            nextScale = (LANDSCAPE_CAM_MAX_SCALE + scale) / 2;
        }
        else if (cam_scale < LANDSCAPE_CAM_MAX_SCALE) {
            scale = cam_scale;
            cy = cam_pos.y;
            nextScale = LANDSCAPE_CAM_MAX_SCALE;
        }
        else {
            scale = LANDSCAPE_CAM_MAX_SCALE;
            nextScale = LANDSCAPE_CAM_MIN_SCALE;
        }

        float wholeLongitude = getVisibleAngle(scale);
        float nextWholeLongitude = getVisibleAngle(nextScale);

        float centerX = (pointerX - 0.5F) * nextWholeLongitude - (wholeLongitude - nextWholeLongitude) / 2;
        animateScale(scale, nextScale, alpha + centerX / 2, cy);
    }

    protected void animateToLandscape() {
        if (playingAnimationToLandscape.get())
            return;

        // The tween moves the orbit radius from 3.2 to 1, the height to 0, the scale from 3.2 to
        // 1.25 and near from 0.9 to 1.2, while far stays at 6.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("distanceToCC", CAM_EYE_CYLINDER.x, CAM_EYE_LANDSCAPE.x),
                PropertyValuesHolder.ofFloat("cam_pos.y", cam_pos.y, CAM_EYE_LANDSCAPE.y),
                PropertyValuesHolder.ofFloat("scale", CYLINDER_CAM_MIN_SCALE, LANDSCAPE_CAM_MIN_SCALE),
                PropertyValuesHolder.ofFloat("near", CYLINDER_VISION_NEAR, LANDSCAPE_VISION_NEAR),
                PropertyValuesHolder.ofFloat("far", CYLINDER_VISION_FAR, CYLINDER_VISION_FAR))
                .setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float distance = (float) animation.getAnimatedValue("distanceToCC");
                // The position is computed here rather than with moveTo, because landscape is
                // still false during the tween: moveTo would use radius 3.2 and its cylinder
                // height rule.
                cam_pos.x = (float) (CYLINDER_RADIUS * Math.cos(alpha) * distance + CYLINDER_CENTER.x);
                cam_pos.z = (float) (CYLINDER_RADIUS * Math.sin(alpha) * distance + CYLINDER_CENTER.z);
                cam_pos.y = (float) animation.getAnimatedValue("cam_pos.y");
                near = (float) animation.getAnimatedValue("near");
                far  = (float) animation.getAnimatedValue("far");
                cam_scale = (float) animation.getAnimatedValue("scale");
                // While landscape is false, the step uses the full-circle formula.
                calcCamStep();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playingAnimationToLandscape.set(true);
                // The cruise state is saved and cruise is turned off so that alpha stays fixed
                // during the tween; cruiseMark is shared with animateToCylinder.
                cruiseMark = isCruiseEnabled();
                setCruiseEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playingAnimationToLandscape.set(false);
                setCruiseEnabled(cruiseMark);
                // Sets landscape true and snaps to the final values, with the height now clamped
                // by the landscape border.
                switchToLandscapeMode();
            }
        });
        animator.start();
    }

    protected void animateToCylinder() {
        if (playingAnimationToCylinder.get())
            return;

        // The height starts at half the gap to 3.2 (1.6 when cam_pos.y is 0) and ends at 3.2; the
        // scale starts at the current zoom.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("distanceToCC", CAM_EYE_LANDSCAPE.x, CAM_EYE_CYLINDER.x),
                PropertyValuesHolder.ofFloat("cam_pos.y", (CAM_EYE_CYLINDER.y - cam_pos.y) / 2, CAM_EYE_CYLINDER.y),
                PropertyValuesHolder.ofFloat("scale", cam_scale, CYLINDER_CAM_MIN_SCALE),
                PropertyValuesHolder.ofFloat("near", LANDSCAPE_VISION_NEAR, CYLINDER_VISION_NEAR),
                PropertyValuesHolder.ofFloat("far", CYLINDER_VISION_FAR, CYLINDER_VISION_FAR))
                .setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // landscape is still true during this tween, so calcCamStep uses the visible-angle
                // formula.
                float distance = (float) animation.getAnimatedValue("distanceToCC");
                cam_pos.x = (float) (CYLINDER_RADIUS * Math.cos(alpha) * distance + CYLINDER_CENTER.x);
                cam_pos.z = (float) (CYLINDER_RADIUS * Math.sin(alpha) * distance + CYLINDER_CENTER.z);
                cam_pos.y = (float) animation.getAnimatedValue("cam_pos.y");
                near = (float) animation.getAnimatedValue("near");
                far  = (float) animation.getAnimatedValue("far");
                cam_scale = (float) animation.getAnimatedValue("scale");
                calcCamStep();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playingAnimationToCylinder.set(true);
                cruiseMark = isCruiseEnabled();
                setCruiseEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playingAnimationToCylinder.set(false);
                setCruiseEnabled(cruiseMark);
                // Sets landscape false and snaps to the exact cylinder settings.
                switchToCylinderMode();
            }
        });
        animator.start();
    }

    private final static float getVisibleAngle(float cam_scale) {
        // Visible horizontal angle is π/2 at scale 1.25 and shrinks in proportion to the scale:
        // 2.5 gives π/4, and 8 gives about 0.245 rad.
        return (float) (Math.PI / 2) / (cam_scale / LANDSCAPE_CAM_MIN_SCALE);
    }

    @Override
    protected boolean needDepthTest() {
        return true;
    }
}
