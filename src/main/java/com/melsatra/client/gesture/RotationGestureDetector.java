/*
 * Turns two-finger touch sequences into rotation steps for a listener. onTouchEvent tracks the
 * first and second pointer ids across down, move and up events, and keeps the previous position of
 * each finger. On each move with both fingers down, it measures the angle between the previous and
 * current line joining the fingers, stores it in mAngle, then calls the listener. Because the
 * stored positions are replaced after every move, each angle is the change since the last move,
 * not since the gesture began.
 */
package com.melsatra.client.gesture;

import android.view.MotionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RotationGestureDetector {

    private static final int INVALID_POINTER_ID = -1;
    private static final Logger log = LoggerFactory.getLogger(RotationGestureDetector.class.getSimpleName());

    /**
     * sX/sY hold the last position of pointer ptrID1 and fX/fY that of ptrID2.
     */
    private float fX, fY, sX, sY;
    private int ptrID1, ptrID2;
    private float mAngle;

    private OnRotationGestureListener mListener;

    public float getAngle() {
        return mAngle;
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        mListener = listener;
        ptrID1 = INVALID_POINTER_ID;
        ptrID2 = INVALID_POINTER_ID;
    }

    /**
     * Returns the listener's result only for a move with both pointers tracked; every other event
     * returns false.
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int actionMask = event.getActionMasked();
        float tsX, tsY, ttfX, ttfY;
        int pointerIndex;
        int pointerIndexMove;

        final int pointerCount = event.getPointerCount();

        switch(actionMask){
            case MotionEvent.ACTION_DOWN:
                ptrID1 = event.getPointerId(event.getActionIndex());
                break;
            // Captures the starting positions of both fingers so that the first move has a
            // baseline to compare against.
            case MotionEvent.ACTION_POINTER_DOWN:
                ptrID2 = event.getPointerId(event.getActionIndex());
                if (INVALID_POINTER_ID != ptrID1) {
                    pointerIndex = event.findPointerIndex(ptrID1);
                    if (INVALID_POINTER_ID != pointerIndex && pointerIndex < pointerCount) {
                        sX = event.getX(pointerIndex);
                        sY = event.getY(pointerIndex);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 1 at ACTION_POINTER_DOWN");
                }

                if (INVALID_POINTER_ID != ptrID2) {
                    pointerIndex = event.findPointerIndex(ptrID2);
                    if (INVALID_POINTER_ID != pointerIndex && pointerIndex < pointerCount) {
                        fX = event.getX(pointerIndex);
                        fY = event.getY(pointerIndex);
                    }
                } else {
                    log.info("INVALID_POINTER_ID 2 at ACTION_POINTER_DOWN");
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (INVALID_POINTER_ID != ptrID1 && INVALID_POINTER_ID != ptrID2) {
                    tsX = 0;
                    tsY = 0;
                    ttfX = 0;
                    ttfY = 0;

                    if (INVALID_POINTER_ID != ptrID1) {
                        pointerIndexMove = event.findPointerIndex(ptrID1);
                        if (INVALID_POINTER_ID != pointerIndexMove && pointerIndexMove < pointerCount) {
                            tsX = event.getX(pointerIndexMove);
                            tsY = event.getY(pointerIndexMove);
                        }
                    } else {
                        log.info("INVALID_POINTER_ID 1 at ACTION_MOVE");
                    }

                    if (INVALID_POINTER_ID != ptrID2) {
                        pointerIndexMove = event.findPointerIndex(ptrID2);
                        if (INVALID_POINTER_ID != pointerIndexMove && pointerIndexMove < pointerCount) {
                            ttfX = event.getX(pointerIndexMove);
                            ttfY = event.getY(pointerIndexMove);
                        }
                    } else {
                        log.info("INVALID_POINTER_ID 2 at ACTION_MOVE");
                    }

                    // Must run before the fields below are overwritten, because it compares the
                    // stored positions with this event's positions.
                    mAngle = angleBetweenLines (fX, fY, sX, sY, ttfX, ttfY, tsX, tsY);

                    sX = tsX;
                    sY = tsY;
                    fX = ttfX;
                    fY = ttfY;

                    if (mListener != null) {
                        return mListener.OnRotation(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                ptrID1 = INVALID_POINTER_ID;
                break;
            // If the first finger lifts, the second takes its place. The second slot is always
            // cleared, so rotation pauses until another finger goes down.
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerId(event.getActionIndex()) == ptrID1) {
                    ptrID1 = ptrID2;
                }
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
            default:
                break;
        }

        return false;
    }

    /**
     * Result is the old line's angle minus the new one's, in degrees, normalized to [-180, 180].
     * Example: an old vector of (10,0) gives 0° and a new one of (0,10) gives 90°, so the result
     * is -90. For 170° and -170°, the 340 is wrapped to -20.
     */
    private float angleBetweenLines (float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.atan2( (fY - sY), (fX - sX) );
        float angle2 = (float) Math.atan2( (nfY - nsY), (nfX - nsX) );

        float angle = ((float)Math.toDegrees(angle1 - angle2)) % 360;
        if (angle < -180.f) angle += 360.0f;
        if (angle > 180.f) angle -= 360.0f;
        return angle;
    }

    public interface OnRotationGestureListener {
        boolean OnRotation(RotationGestureDetector rotationDetector);
    }

    /**
     * A no-op base class: subclasses override only what they need, and the default result of false
     * tells onTouchEvent's caller the event was not consumed.
     */
    public static class SimpleOnRotationGestureListener implements OnRotationGestureListener {
        @Override
        public boolean OnRotation(RotationGestureDetector rotationDetector) {
            return false;
        }
    }
}
