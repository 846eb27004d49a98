/*
 * A player view that inflates a video view and sends its gesture, thumbnail and timestamp events
 * to a presenter. It also keeps the video view's size in step with the enclosing
 * VideoViewContainer. The presenter given to setPresenter supplies the device to play and handles
 * taps and long presses. onResume, onPause and release pass lifecycle calls to both the presenter
 * and the video view. Size changes arrive two ways: a layout listener on the nearest
 * VideoViewContainer ancestor, and orientation changes that re-read that container's current size.
 */
package com.melsatra.mynetvue4.ui.device.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.databinding.DataBindingUtil
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.gesture.MotionEventHandler
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.SnapshotProvider
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.player.VideoView
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewMediaPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl

class MediaPlayerView : MediaRelativeLayout {

    private var presenter: PlayerPresenterTpl? = null

    /**
     * Null until init inflates the layout, so every method that touches the video view checks it
     * first.
     */
    internal var binding: ViewMediaPlayerBinding? = null

    fun getPresenter(): PlayerPresenterTpl? {
        return presenter
    }

    /**
     * The device and gesture controller are applied only if init has already built the binding. A
     * non-null presenter must also implement MotionEventController, or the cast throws.
     */
    fun setPresenter(presenter: PlayerPresenterTpl) {
        this.presenter = presenter
        binding?.let {
            it.videoView.setDevice(presenter.device, ENvCameraTaskType.LIVE)
            it.videoView.setMotionEventController(presenter as MotionEventHandler.MotionEventController)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun init(context: Context, attributeSet: AttributeSet?) {
        super.init(context, attributeSet)
        val binding = DataBindingUtil.inflate<ViewMediaPlayerBinding>(LayoutInflater.from(context), R.layout.view_media_player, this, true)
        this.binding = binding

        // The callbacks read presenter when each event fires, so gestures before setPresenter
        // reach nothing; a tap is still reported as handled.
        binding.videoView.setMotionEventCallback(object : VideoView.SimpleMotionEventCallback(binding.videoView) {

            override fun onNVSingleTapConfirmed(e: MotionEvent?): Boolean {
                presenter?.onPlayerControlBarToggle()
                return true
            }

            override fun onNVLongPressV2(x: Double, y: Double) {
                presenter?.onDynamicExposureControl(x, y)
            }


        })
        // When the video view reports its thumbnail loaded, the player model is marked; with no
        // presenter set yet, the signal is dropped.
        binding.videoView.performOnThumbLoaded(object : Runnable {
            override fun run() {
                presenter?.playerModel?.apply {
                    setThumbnailLoaded()
                }
            }
        })
        bindVideoViewContainer(binding.root)
    }

    fun getVideoView(): INvVideoView? {
        return binding?.videoView
    }

    fun getSnapshotProvider(): SnapshotProvider? {
        return binding?.videoView
    }

    private fun bindVideoViewContainer(rootView: View) {
        // With no VideoViewContainer ancestor, no listener is registered and container layout
        // changes are not followed.
        getVideoViewContainerView(rootView)?.addOnLayoutChangedListener(onLayoutChangedListener)
    }

    private fun unbindVideoViewContainer(rootView: View) {
        getVideoViewContainerView(rootView)?.removeOnLayoutChangedListener(onLayoutChangedListener)
    }

    private val onLayoutChangedListener = object : VideoViewContainer.OnLayoutChangedListener {
        override fun onVideoViewContainerLayoutChanged(width: Int, height: Int, isLandscape: Boolean) {
            binding?.videoView?.resizeView(width, height, isLandscape)
        }
    }

    override fun onScreenOrientationChanged(isLandScape: Boolean, isUserTriggered: Boolean) {
        resizeVideoView(isLandScape)
    }

    /**
     * Uses the container's current layout size rather than waiting for the next layout callback,
     * so the video view resizes as soon as the orientation flips.
     */
    private fun resizeVideoView(isLandScape: Boolean) {
        binding?.let {
            getVideoViewContainerView(it.root)?.apply {
                it.videoView.resizeView(layoutWidth, layoutHeight, isLandScape)
            }
        }
    }

    companion object {

        // Walks up the parent chain to the nearest VideoViewContainer.
        fun getVideoViewContainerView(rootView: View?): VideoViewContainer? {
            if (rootView == null) return null
            var viewGroup: ViewParent? = rootView.parent
            if (viewGroup == null) return null
            // Starts from the parent, so rootView itself is never matched; when the chain runs
            // out, viewGroup is null and the nullable cast returns null.
            while (viewGroup != null && viewGroup !is VideoViewContainer) {
                viewGroup = viewGroup.parent
            }
            return viewGroup as VideoViewContainer?
        }
    }

    /**
     * The presenter resumes before the video view is resumed and started.
     */
    fun onResume() {
        presenter?.onResume()
        binding?.let {
            // A null presenter clears the observer; a non-null presenter must implement
            // TimestampObserver, or the cast throws.
            it.videoView.setTimestampObserver(presenter as TimestampObserver?)
            it.videoView.onResume()
            it.videoView.start()
        }
    }

    fun onPause() {
        presenter?.onPause()
        binding?.let {
            it.videoView.onPause()
            it.videoView.stop()
        }
    }

    /**
     * The listener is removed and the observer cleared before the video view is released, so no
     * container layout or timestamp callback reaches a released view; the presenter is released
     * last.
     */
    fun release() {
        binding?.let {
            unbindVideoViewContainer(it.root)
            it.videoView.setTimestampObserver(null)
            it.videoView.release()
        }
        presenter?.release()
    }
}
