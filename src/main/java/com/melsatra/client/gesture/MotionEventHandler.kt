/*
 * Turns raw touch events from a view into gesture callbacks. Taps, long presses, flings, scaling
 * and rotation reach the callback through Android's gesture detectors and two companion detectors,
 * while single-finger drags become normalized translations. A swipe that starts and ends while the
 * callback reports being on a border, with one finger and no scaling, is also turned into pan and
 * tilt degrees for the controller. handleNVMotionEvent drives everything, and the detector
 * listeners call back into the handler through weak references. resetBorders must supply the
 * canvas size before PTZ and long-press coordinates are meaningful.
 */
package com.melsatra.client.gesture

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class MotionEventHandler(context: Context?, callback: MotionEventCallback?) {
    private var mCallback: MotionEventCallback? = null
    private var mController: MotionEventController? = null
    private val startPoint2 = PointF()
    private val endPoint = PointF()
    private val transPoint = PointF()
    private val transPointLast = PointF()
    private val touchDown = PointF()
    /**
     * Canvas size as (width, height), set by resetBorders; zero until then.
     */
    private val border = Point()
    /**
     * Largest pointer count seen since the last ACTION_UP, used to tell one-finger swipes from
     * multi-touch gestures.
     */
    private var pointerCount = 0
    /**
     * Volatile because the rotation listener writes it as well as the event handler. DRAG is
     * restored only on ACTION_DOWN, so once a second finger or a rotation changes it, later moves
     * in the same gesture do not translate.
     */
    @Volatile
    private var touchType = 0
    /**
     * wasOnBorder is sampled at ACTION_DOWN; wasScaling is cleared there and set by any scale
     * event, and both gate the PTZ swipe at ACTION_UP.
     */
    private var wasOnBorder = false
    private var wasScaling = false
    private val mFlingDetector: FlingGestureDetector
    private val mCommonGestureDetector: GestureDetector
    private val mScaleDetector: ScaleGestureDetector
    private val mRotationDetector: RotationGestureDetector

    fun setMotionEventController(controller: MotionEventController?) {
        mController = controller
    }

    fun setMotionEventCallback(callback: MotionEventCallback?) {
        mCallback = callback
    }

    fun resetBorders(x: Int, y: Int) {
        // Point.set through index syntax: stores the width in x and the height in y.
        border[x] = y
        mFlingDetector.resize(x, y)
    }

    private fun handleScaleByFloat(scaleFactor: Float) {
        wasScaling = true
        if (mCallback != null) {
            mCallback!!.onNVScaleByFloat(scaleFactor)
        }
    }

    private fun handleRotateByFloat(angle: Float) {
        if (mCallback != null) {
            mCallback!!.onNVRotateByFloat(angle)
        }
    }

    private fun handleSingleTapConfirmed(e: MotionEvent): Boolean {
        return mCallback != null && mCallback!!.onNVSingleTapConfirmed(e)
    }

    private fun handleDoubleTap(e: MotionEvent): Boolean {
        return mCallback != null && mCallback!!.onNVDoubleTap(e)
    }

    private fun handleTransByPointF(p: PointF) {
        if (mCallback != null) {
            mCallback!!.onNVTransByPointF(p)
        }
    }

    private fun handleLongPress(event: MotionEvent?) {
        // Without a controller, long presses are ignored.
        val canLongPress = mController?.canLongPress() ?: false
        if (event != null && canLongPress) {
            var x = border.x.toDouble()
            // Zero sizes become 1 to avoid dividing by zero; e.g. with a 1000x500 border, a press
            // at (250, 100) is reported as (0.25, 0.2).
            if (x == 0.0) {
                x = 1.0
            }
            var y = border.y.toDouble()
            if (y == 0.0) {
                y = 1.0
            }
            if (mCallback != null) {
                mCallback!!.onNVLongPress(event.x / x, event.y / y)
            }
        }
    }

    private fun handleFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return mFlingDetector.fling(e1, e2, velocityX, velocityY)
    }

    private fun handlePTZEvent(startPoint2: PointF, endPoint: PointF) {
        if (border.x != 0 && border.y != 0) {
            // Swipes shorter than a fifth of the smaller side are dropped; for a 1000x500 canvas
            // that is 100 px.
            val minDistance = Math.min(border.x, border.y) / 5
            if (getDistanceFrom2Point(startPoint2, endPoint) < minDistance) return

            val up = endPoint.y < startPoint2.y
            val left = endPoint.x < startPoint2.x
            // A full-height swipe maps to 45 degrees of tilt and a full-width one to 80 degrees of
            // pan, truncated to whole degrees; e.g. (100,400) to (600,150) on 1000x500 gives
            // up=true, left=false, udDegree 22 (from 22.5) and lrDegree 40.
            val deltaYDegree: Float = (Math.abs(endPoint.y - startPoint2.y) * 45 / border.y)
            val deltaXDegree: Float = (Math.abs(endPoint.x - startPoint2.x) * 80 / border.x)
            val udDegree: Int = deltaYDegree.toInt()
            val lrDegree: Int = deltaXDegree.toInt()
            LOG.info("up: $up, left: $left, udDegree: $udDegree, lrDegree: $lrDegree")
            mController?.dispatchPtzDegreeControl(left, lrDegree, up, udDegree)
        } else {
            // canvas size was not initialized
        }
    }

    private fun getAngle(centerX: Float, centerY: Float,
                         fromX: Float, fromY: Float,
                         toX: Float, toY: Float
    ): Double {
        // angle at the center point, by the law of cosines
        val distAB = Math.sqrt(((fromX - toX) * (fromX - toX) + (fromY - toY) * (fromY - toY)).toDouble())
        val distBC = Math.sqrt(((centerX - toX) * (centerX - toX) + (centerY - toY) * (centerY - toY)).toDouble())
        val distCA = Math.sqrt(((fromX - centerX) * (fromX - centerX) + (fromY - centerY) * (fromY - centerY)).toDouble())

        val cosB = (distBC * distBC + distCA * distCA - distAB * distAB) / (2 * distBC * distCA)
        return Math.acos(cosB) * 180 / Math.PI
    }

    fun handleNVMotionEvent(view: View, event: MotionEvent, viewWidth: Int, viewHeight: Int): Boolean {
        // The detectors see every event, even when the view size is zero, so taps, scaling and
        // rotation still work then.
        mCommonGestureDetector.onTouchEvent(event)
        mRotationDetector.onTouchEvent(event)
        mScaleDetector.onTouchEvent(event)

        val x = event.x
        val y = event.y
        // With no known view size nothing else is processed, yet the event is still reported as
        // consumed.
        if (viewWidth != 0 && viewHeight != 0) {
            mController?.let {
                if (it.onNVMotionEventEnabled()) {
                    // let the app also get the motion event
                    it.dispatchNVMotionEvent(view, event)
                }
            }

            pointerCount = Math.max(pointerCount, event.pointerCount)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // touchDown follows the finger on each move, while startPoint2 keeps the
                    // gesture's origin for PTZ.
                    touchDown[x] = y
                    startPoint2[event.x] = event.y
                    touchType = TOUCH_TYPE_DRAG
                    // A new touch stops any running fling.
                    mFlingDetector.cancelFling()
                    if (mCallback != null) {
                        mCallback!!.onNVGestureBegin()
                    }
                    wasScaling = false
                    wasOnBorder = if (mCallback == null) false else mCallback!!.onNVBorder()
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    touchType = TOUCH_TYPE_SCALE
                }
                MotionEvent.ACTION_UP -> {
                    val lastPointerCount = pointerCount
                    pointerCount = 0
                    val isPtzSupported = mController != null && mController!!.isNVPtzSupported()
                    val isOnBorder = mCallback != null && mCallback!!.onNVBorder()
                    // Only a single-finger, unscaled swipe that began and ended on a border is
                    // sent as PTZ; everything else is left to the translation and scale callbacks
                    // already fired.
                    if (isPtzSupported
                        && wasOnBorder && isOnBorder
                        && !wasScaling && lastPointerCount == 1
                    ) {
                        //PTZ gesture
                        endPoint[event.x] = event.y
                        handlePTZEvent(startPoint2, endPoint)
                    } else {
                        //move or scale gesture
                    }
                    if (mCallback != null) {
                        mCallback!!.onNVGestureEnd()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (touchType == TOUCH_TYPE_DRAG) {
                        // Deltas are per event, not measured from the gesture start, because
                        // touchDown is advanced on every move.
                        val dx = x - touchDown.x
                        val dy = y - touchDown.y
                        touchDown[x] = y
                        transPointLast[transPoint.x] = transPoint.y
                        // Scaled so the view spans 2 units per axis; e.g. moving 54 px on a 1080
                        // px wide view gives x 0.1.
                        transPoint[2 * dx / viewWidth] = 2 * dy / viewHeight
                        handleTransByPointF(transPoint)
                    }
                }
            }
        }
        return true
    }

    /**
     * Implemented by the view side; onNVBorder is asked at both ACTION_DOWN and ACTION_UP.
     */
    interface MotionEventCallback {
        fun onNVRotateByFloat(angle: Float)
        fun onNVScaleByFloat(scaleFactor: Float)
        fun onNVSingleTapConfirmed(e: MotionEvent?): Boolean
        fun onNVDoubleTap(e: MotionEvent?): Boolean
        fun onNVTransByPointF(pointF: PointF)
        fun onNVLongPress(x: Double, y: Double)
        fun onNVGestureBegin()
        fun onNVGestureEnd()
        fun onNVBorder(): Boolean
    }

    /**
     * Supplies the capability checks and receives the PTZ and raw-event dispatches; it is
     * optional, and each use is skipped when it is unset.
     */
    interface MotionEventController {
        fun dispatchNVMotionEvent(view: View?, event: MotionEvent?)
        fun onNVMotionEventEnabled(): Boolean
        fun isNVPtzSupported(): Boolean
        fun dispatchPtzDegreeControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int)
        fun canLongPress(): Boolean
    }

    /**
     * Listeners hold the handler weakly so the detectors do not keep it alive; once it is
     * collected, they report the event as unhandled or do nothing.
     */
    private class CommonGestureListener private constructor(private val ref: WeakReference<MotionEventHandler>) : GestureDetector.SimpleOnGestureListener() {
        constructor(h: MotionEventHandler) : this(WeakReference(h))

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return ref.get()?.handleSingleTapConfirmed(e) ?: false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return ref.get()?.handleDoubleTap(e) ?: false
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return ref.get()?.handleFling(e1, e2, velocityX, velocityY) ?: false
        }

        override fun onLongPress(e: MotionEvent) {
            ref.get()?.handleLongPress(e)
        }
    }

    private class ScaleListener private constructor(private val ref: WeakReference<MotionEventHandler>) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        constructor(l: MotionEventHandler) : this(WeakReference(l))

        /**
         * Returning true makes the detector treat each event as handled, so the factor passed on
         * is relative to the previous scale event.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            ref.get()?.handleScaleByFloat(detector.scaleFactor)
            return true
        }
    }

    private class RotationListener private constructor(private val ref: WeakReference<MotionEventHandler>) : RotationGestureDetector.SimpleOnRotationGestureListener() {
        constructor(l: MotionEventHandler) : this(WeakReference(l))

        override fun OnRotation(detector: RotationGestureDetector): Boolean {
            ref.get()?.let {
                // Marks the gesture as a rotation so later moves stop translating.
                it.touchType = TOUCH_TYPE_ROTATE
                it.handleRotateByFloat(detector.angle)
            }
            return true
        }
    }

    private class FlingListener private constructor(private val ref: WeakReference<MotionEventHandler>) : FlingGestureDetector.SimpleFlingListener() {
        constructor(l: MotionEventHandler) : this(WeakReference(l))

        /**
         * Fling steps are delivered through the same translation callback as drags.
         */
        override fun flingByPointF(p: PointF) {
            super.flingByPointF(p)
            ref.get()?.handleTransByPointF(p)
        }
    }

    companion object {
        fun getDistanceFrom2Point(p: PointF, p2: PointF): Float {
            return Math.sqrt(((p2.x - p.x) * (p2.x - p.x) + (p2.y - p.y) * (p2.y - p.y)).toDouble()).toFloat()
        }

        private val LOG = LoggerFactory.getLogger(MotionEventHandler::class.java.simpleName)
        private const val TOUCH_TYPE_DRAG = 1
        private const val TOUCH_TYPE_SCALE = 2
        private const val TOUCH_TYPE_ROTATE = 3
    }

    /**
     * Runs after the property initializers. The listeners receive this before construction
     * finishes, and the controller must be set separately through setMotionEventController.
     */
    init {
        mFlingDetector = FlingGestureDetector(context, FlingListener(this))
        mCommonGestureDetector = GestureDetector(context, CommonGestureListener(this))
        mScaleDetector = ScaleGestureDetector(context, ScaleListener(this))
        mRotationDetector = RotationGestureDetector(RotationListener(this))
        setMotionEventCallback(callback)
    }
}
