/*
 * Operations a renderer offers to its host: lifecycle setup, drawing each video frame from a
 * bitmap, drawing and erasing zones, touch, sensor and double-tap input, resizing, lens presets
 * and border queries.
 */
package com.melsatra.client.glutils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

public interface GLRenderer {

    void init();

    void setup();

    boolean isCruiseEnabled();

    void setCruiseEnabled(boolean enabled);

    void onDrawFrame(GL10 glUnused, Bitmap frameBitmap, long frameIndex);

    void onDrawZone(ZoneType type, float x, float y);

    void onEraseZone(ZoneType type, float x, float y);

    /**
     * gestureBegin and gestureEnd bracket touch input; CylinderRender, for one, pauses cruise
     * rotation between them.
     */
    void gestureBegin();

    void gestureEnd();

    void transByPointF(PointF centerPointF);

    void transBySensorFloat(float sensorX, float sensorY);

    void scaleByFloat(float scale);

    void rotateByFloat(float angleXORY);

    double[] getFixedLongPress(double x, double y);

    void onDoubleTap(float pointerX, float pointerY);

    void resetVideoSize(int rotation, int dalvikHeap);

    void resize(int width, int height, boolean clearTarget);

    void setLensParamsByPreset(LensPresets.LensPreset lensPreset);

    boolean onBorder();

    void setRendererCallback(RendererCallback callback);

    void setNeedSetupOnDraw(boolean needSetup);

}
