/*
 * Puts the images named by an Animation onto an ImageView. A single image is set directly; several
 * images are packed into a LevelListDrawable, where level i shows image i. For several images, the
 * instance registers itself as the view's attach listener, so a timer steps through the levels
 * while the view is attached and stops on detach. An optional handler receives the first image's
 * resolution, measured off the main thread. An invalid animation leaves the view untouched.
 */
package com.melsatra.client.ui.device.add.router

import android.content.Context
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.melsatra.android.utils.Rx
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.flow.Animation
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.Throwables

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

/**
 * Shows the images of the animation specified by the {@code anim} on the image view,
 * cycling through them while the view is attached to the window.
 *
 * @param resHandler receives the resolution of the first image as int[]{width,height}
 */

class Animator(
    v: ImageView,
    private val anim: Animation,
    resHandler: ((IntArray, IntArray?) -> Unit)? = null
) : View.OnAttachStateChangeListener  {

    /**
     * Holds the running level timer; it is only set in onViewAttachedToWindow.
     */
    private var disposable: Disposable? = null
    companion object{
        internal val LOG = LoggerFactory.getLogger(Animator::class.java.simpleName)
    }

    init {
        val context = v.context
        if(Animation.CREATOR.isValid(anim)) {
            anim.imageNames?.let { imageNames ->
                val imageCount = imageNames.size
                var imageResId = 0
                // A single image needs no drawable levels or timer, so no attach listener is
                // registered for it.
                if (imageCount == 1) {
                    imageResId = Rx.drawable.getId(context, imageNames[0])
                    LOG.debug("single image:{}, v:{}", imageNames[0], v)
                    RxUtils.setImageResource(v, imageNames[0])
                } else {
                    val animator = LevelListDrawable()
                    var i = 0
                    while (i < imageCount) {
                        val resId = RxUtils.getImageResource(context, imageNames[i])
                        if (i == 0) {
                            imageResId = resId
                        }
                        // Each level range is the single value i, so setImageLevel(n) selects
                        // image n.
                        animator.addLevel(i, i, ContextCompat.getDrawable(context, resId))
                        i++
                    }
                    v.setImageDrawable(animator)
                    v.setImageLevel(0)
                    LOG.debug("image count:{}, v:{}", imageCount, v)

                    // Registration happens only after the drawable is in place, because the attach
                    // callback only changes its level.
                    v.addOnAttachStateChangeListener(this)
                }

                // measure the first image's resolution on the IO thread
                resHandler?.let { RxJavaUtils.subscribeOnIO(Callable{
                    // In both branches imageResId is the first image's id. The handler gets null
                    // as its second argument, and the true only gives the callable a result.
                    val solution = BitmapUtils.getImageResolutions(context, imageResId)
                    LOG.debug("imageRes:{}x{}", solution[0], solution[1])
                    resHandler.invoke(solution, null); true }) }
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        LOG.debug("v:{}, anim:{}", v, anim)
        if(!Animation.CREATOR.isValid(anim)){
            LOG.warn("invalid anim: {}", anim)
            return
        }
        val context = v.context
        // Disposing any earlier timer first keeps repeated attaches from running two timers on the
        // same view.
        RxJavaUtils.unsubscribe(disposable)
        anim.imageNames?.let { imageNames ->
            if (imageNames.size == 1) {
                (v as ImageView).setImageResource(Rx.drawable.getId(context, imageNames[0]))
            } else {
                val size = imageNames.size
                // Converts the duration from seconds to milliseconds, with a floor of 100 ms. For
                // example, 0.5 gives 500 ms, and 0.05 gives 50, which is raised to 100.
                val interval = Math.max((anim.duration * 1000).toLong(), 100L)
                LOG.debug("interval:{}", interval)
                // The tick count keeps growing, and the modulo turns it into a level. For example,
                // with 3 images, ticks 0,1,2,3,4 show levels 0,1,2,0,1.
                disposable = RxJavaUtils.interval(interval, TimeUnit.MILLISECONDS, Consumer { index -> (v as ImageView).setImageLevel((index % size).toInt()) }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
            }
        }
    }

    /**
     * Stopping the timer on detach keeps a view that is off screen from being updated.
     */
    override fun onViewDetachedFromWindow(v: View) {
        LOG.debug("v:{}, anim:{}", v, anim)
        if(!Animation.CREATOR.isValid(anim)){
            LOG.warn("invalid anim: {}", anim)
            return
        }
        RxJavaUtils.unsubscribe(disposable)
    }
}
