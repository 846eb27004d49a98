/*
 * Turns the touch events on one view into drag callbacks. A press records where the drag view's
 * center is and where the finger is on screen. Each move shifts that center by the finger's offset
 * from the press, and the release reports either a tap or a drop point. The dragger and the
 * listener are held weakly, so touches stop being handled once the dragger is gone, and callbacks
 * are skipped once the listener is gone.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import io.mattcarroll.hover.Dragger

import java.lang.ref.WeakReference

import kotlin.math.pow
import kotlin.math.sqrt

import org.slf4j.LoggerFactory

internal class DragTouchListener(context: Context?, dragger: CameraPlayerDragger, dragListener: Dragger.DragListener) : View.OnTouchListener {
    private val dragListenerRef: WeakReference<Dragger.DragListener>
    private val reference: WeakReference<CameraPlayerDragger>
    /**
     * The system touch slop in pixels; a finger that has moved less than this from the press still
     * counts as a tap.
     */
    private val mTapTouchSlop: Float
    private var mIsDragging: Boolean = false
    private var mOriginalViewPosition = PointF()
    private val mCurrentViewPosition: PointF
    private val mOriginalTouchPosition: PointF

    init {
        mOriginalViewPosition = PointF()
        mCurrentViewPosition = PointF()
        mOriginalTouchPosition = PointF()
        dragListenerRef = WeakReference(dragListener)
        reference = WeakReference(dragger)
        val configuration = ViewConfiguration.get(context)
        mTapTouchSlop = configuration.scaledTouchSlop.toFloat()
    }

    override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
        // If the dragger has been collected, returning false means this listener does not handle
        // the event.
        val dragger = reference.get()
        if(dragger == null){
            return false
        } else {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    mIsDragging = false
                    // The center at press time is the anchor; every move adds the raw finger
                    // offset to it, so the view keeps its offset from the finger.
                    mOriginalViewPosition = dragger.dragViewCenterPosition
                    mCurrentViewPosition.set(mOriginalViewPosition)
                    mOriginalTouchPosition.set(motionEvent.rawX, motionEvent.rawY)

                    this.handleDragEvent { dragListener -> dragListener.onPress(mCurrentViewPosition.x, mCurrentViewPosition.y) }
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    val xDistFromDown = motionEvent.rawX - mOriginalTouchPosition.x
                    val yDistFromDown = motionEvent.rawY - mOriginalTouchPosition.y

                    mCurrentViewPosition.set(mOriginalViewPosition.x + xDistFromDown, mOriginalViewPosition.y + yDistFromDown)
                    // Once the distance reaches the slop, the gesture stays a drag until the next
                    // press. For example, with a slop of 24, an offset of (15, 20) gives a
                    // distance of 25, which starts the drag.
                    if (mIsDragging || !this.isTouchWithinSlopOfOriginalTouch(xDistFromDown, yDistFromDown)) {
                        if (!mIsDragging) {
                            mIsDragging = true
                            // The move that crosses the slop only reports the start, and the view
                            // is first repositioned on the following move.
                            this.handleDragEvent { dragListener -> dragListener.onDragStart(mCurrentViewPosition.x, mCurrentViewPosition.y) }
                        } else {//正在新位置拖动还没释放
                            dragger.moveDragViewTo(mCurrentViewPosition)
                            this.handleDragEvent { dragListener -> dragListener.onDragTo(mCurrentViewPosition.x, mCurrentViewPosition.y) }
                        }
                    }

                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // If no move went past the slop, the release is a tap; otherwise the last
                    // computed center is the drop point.
                    this.handleDragEvent { dragListener -> if (!mIsDragging) dragListener.onTap() else dragListener.onReleasedAt(mCurrentViewPosition.x, mCurrentViewPosition.y) }
                    return true
                }
                else -> return false
            }

        }

    }

    private fun isTouchWithinSlopOfOriginalTouch(dx: Float, dy: Float): Boolean {
        return sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0)) < mTapTouchSlop
    }

    /**
     * The callback runs only when the listener is still reachable and a callback was passed.
     */
    private fun handleDragEvent(f: ((Dragger.DragListener) -> Unit)? = null) {
        val listener = dragListenerRef.get()
        if (listener != null && f!=null) {
            f(listener)
        }
    }

    companion object {
        private const val DEBUGGABLE = false
        private val LOG = LoggerFactory.getLogger(DragTouchListener::class.java.simpleName)
    }
}
