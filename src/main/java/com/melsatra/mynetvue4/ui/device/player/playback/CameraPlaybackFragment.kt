/*
 * Hosts camera recording playback on top of CameraPlayerFragment, built from a
 * CameraPlaybackModel. A private view holder exposes the widgets of
 * FragmentCameraPlaybackPlayerBinding once setBinding has been called. The presenter it creates
 * formats times through the current plugin view when that view is a PlaybackPluginView. Auto-start
 * hands the requested time to the same plugin view. Visibility changes pause or resume the player
 * view. Subclasses can use createModel to get a model with multi-screen off and thumbnail loading
 * ignored.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraPlaybackPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerFragment
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PluginView
import com.melsatra.mynetvue4.ui.device.player.ViewHolder
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar

import java.lang.ref.WeakReference

open class CameraPlaybackFragment(model: CameraPlaybackModel) : CameraPlayerFragment<CameraPlaybackModel, CameraPlaybackPresenter>(ViewHolderImpl(), model) {

    /**
     * Until setBinding is called, and after the binding is collected, every getter returns null.
     */
    private class ViewHolderImpl: ViewHolder<FragmentCameraPlaybackPlayerBinding> {

        /**
         * Null until setBinding runs.
         */
        private var reference : WeakReference<FragmentCameraPlaybackPlayerBinding>? = null

        override fun setBinding(binding: FragmentCameraPlaybackPlayerBinding) {
            reference = WeakReference(binding)
        }

        override fun getBinding(): FragmentCameraPlaybackPlayerBinding? {
            return reference?.let { reference?.get() }
        }

        override fun getPlayerView(): CameraPlayerView? {
            return getBinding()?.let { it.cameraPlayer }
        }

        override fun getVideoViewContainer(): VideoViewContainer? {
            // The binding root serves as the video view container.
            return getBinding()?.let { it.root }
        }

        /**
         * The presenter is read from the binding's presenter variable, so it is null until
         * something assigns it there.
         */
        override fun getPresenter(): CameraPlayerPresenter? {
            return getBinding()?.presenter
        }

        override fun getControlBar(): ControlBar? {
            return getBinding()?.let { it.controlBar }
        }

        override fun getPluginContainer(): ViewGroup? {
            return getBinding()?.let { it.pluginPanel }
        }

        override fun getPauseButton(): View? {
            return getBinding()?.let { it.btnPause }
        }

        /**
         * Layout resource this holder's binding is inflated from.
         */
        override fun getLayout(): Int = R.layout.fragment_camera_playback_player
    }

    /**
     * The start time is passed to the plugin view without triggering an immediate seek (second
     * argument false); any other plugin type only produces a warning and nothing starts.
     */
    override fun checkAutoStart(startTime: Long) {
        // Copied into a local val so the is-check below can smart-cast it to PlaybackPluginView.
        val pluginView = pluginView
        if (pluginView is PlaybackPluginView) {
            LOG.info("auto-start: {}, plugin:{}", startTime, pluginView)
            pluginView.setTime(startTime, false)
        } else {
            LOG.warn("auto-start: {}, plugin:{}", startTime, pluginView)
        }
    }

    override fun createPresenter(context: Context, playerView: CameraPlayerView, model: CameraPlaybackModel, device: NVLocalDeviceNode): CameraPlaybackPresenter {
        // An anonymous subclass lets time formatting follow whatever plugin view the fragment
        // holds at call time; it yields an empty string while that view is not a
        // PlaybackPluginView.
        return object: CameraPlaybackPresenter(context, playerView, model, device) {
            override fun formatTime(time: Long): String {
                val pv: PluginView? = this@CameraPlaybackFragment.pluginView
                return if (pv !is PlaybackPluginView) {
                    ""
                } else pv.formatTime(time)
            }
        }
    }

    override fun onVisibilityChanged(above: Boolean) {
        super.onVisibilityChanged(above)

        val playerView = playerView()
        // Without a player view there is nothing to pause or resume, so only a warning is logged.
        if (playerView == null) {
            LOG.warn("videoView null")
            return
        }

        // When the fragment is on top, the video view is resumed and marked current; otherwise it
        // is paused and no longer current.
        if (above) {
            playerView.resumeVideoView()
            playerView.makeCurrent(true)
        } else {
            playerView.pauseVideoView()
            playerView.makeCurrent(false)
        }
    }

    companion object {

        /**
         * Exposed as a static protected helper so subclasses can build their model before calling
         * the constructor.
         */
        @JvmStatic
        protected fun createModel(type: PlayerType): CameraPlaybackModel {
            // The second argument is alwaysMuted, so playback models are not forced to mute.
            val model = CameraPlaybackModel(type, false)
            model.isMultiScreensEnabled = false
            model.setIgnoreThumbLoading(true)
            return model
        }
    }
}
