/*
 * Wraps LottieAnimationView operations: recoloring a loading animation's stroke from a color
 * resource, loading a raw animation and playing it once or in a loop, and listing a loaded
 * composition's key paths. The public color and playback methods only pick a resource or repeat
 * count and pass it to setLoadingColor or play. Playback and key-path listing are deferred,
 * through the view's message queue and a composition-loaded listener, so they return before any
 * work happens.
 */
package com.melsatra.android.utils

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.melsatra.android.view.R
import kotlin.jvm.JvmStatic

object LottieUtils {
    @JvmStatic
    fun setLoadingColorGray(view: LottieAnimationView) {
        setLoadingColor(view, R.color.NV_08_Gray_Mid_01)
    }

    @JvmStatic
    fun setLoadingColorCommon(view: LottieAnimationView) {
        setLoadingColor(view, R.color.NV_Loading_Common)
    }

    /**
     * Overrides STROKE_COLOR only on content matching the key path fg/eclipse/stroke; the rest of
     * the animation keeps its own colors.
     */
    private fun setLoadingColor(view: LottieAnimationView, @ColorRes resId: Int) {
        view.addValueCallback(
            KeyPath("fg", "eclipse", "stroke"),
            LottieProperty.STROKE_COLOR,
            object : SimpleLottieValueCallback<Int?> {
                override fun getValue(frameInfo: LottieFrameInfo<Int?>): Int {
                    // Looked up from the resource each time Lottie asks for the value, not cached.
                    return ContextCompat.getColor(view.context, resId)
                }
            })
    }

    @JvmStatic
    fun playOnce(view: LottieAnimationView, @RawRes resId: Int) {
        // A repeat count of 0 means no repeats, so it runs exactly once.
        play(view, resId, 0)
    }

    @JvmStatic
    fun playInfinite(view: LottieAnimationView, @RawRes resId: Int) {
        play(view, resId, LottieDrawable.INFINITE)
    }

    fun play(view: LottieAnimationView, @RawRes resId: Int, repeatCount: Int) {
        // Posting defers loading and playback to the view's message queue, so this returns at
        // once.
        view.post {
            view.setAnimation(resId)
            view.repeatCount = repeatCount
            view.playAnimation()
        }
    }

    fun getKeyPathListAsync(
        view: LottieAnimationView,
        listener: ((List<KeyPath>) -> Unit)? = null
    ) {
        view.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition) {
                view.resolveKeyPath(KeyPath("**"))?.let {
                    listener?.invoke(it)
                }
            }

        })
    }
}
