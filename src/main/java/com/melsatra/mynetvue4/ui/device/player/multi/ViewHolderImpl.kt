/*
 * Adapts a FragmentSimpleCameraPlayerBinding to the PlayerViewHolder contract for a simple player
 * layout. Only the context, media player view, OSD view and retry view come from the binding. The
 * tab layout, title bar, control bar, plugin panel, loading animation, audio-only views,
 * microphone controller and recording view are reported as absent with null. The binding is held
 * through a weak reference, so once it is collected every binding-backed getter also returns null
 * and callers must handle null. Plugin panels are an empty list, the panel lifecycle hooks do
 * nothing, and back presses are never intercepted.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.melsatra.android.utils.RxUtils
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController
import com.melsatra.mynetvue4.ui.device.player.view.OSDView
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView
import com.melsatra.mynetvue4.view.NVTitleBar

import java.lang.ref.WeakReference

import org.slf4j.LoggerFactory

class ViewHolderImpl(binding: FragmentSimpleCameraPlayerBinding) : PlayerViewHolder {

    /**
     * Weak so this holder does not keep the binding and its views alive; after collection get()
     * yields null and each getter below falls through to null.
     */
    var reference =  WeakReference(binding)

    override fun getContext(): Context? {
        val binding = reference.get()
        // The context is resolved from the binding through RxUtils, so it is null once the binding
        // is gone.
        return binding?.let { RxUtils.getContext(binding) }
    }

    override fun getMediaPlayerView(): MediaPlayerView? {
        val binding: FragmentSimpleCameraPlayerBinding? = reference.get()
        return binding?.let { binding.mediaPlayer }
    }

    override fun getOsdView(): OSDView? {
        val binding: FragmentSimpleCameraPlayerBinding? = reference.get()
        return binding?.let { binding.osdView }
    }

    /**
     * Always false, so the back press is left to whoever asked.
     */
    override fun interceptBackPressedEvent(presenter: PlayerPresenterTpl): Boolean {
        return false
    }

    /**
     * This layout has no tab layout, title bar, control bar, plugin panel or loading animation, so
     * these getters return null unconditionally.
     */
    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun getTitleBar(): NVTitleBar? {
        return null
    }

    override fun getControlBar(): ControlBar? {
        return null
    }

    override fun getPluginsPanel(): PluginContainerPanel? {
        return null
    }

    override fun getLottieLoadingView(): LottieAnimationView? {
        return null
    }

    override fun getRetryView(): View? {
        val binding: FragmentSimpleCameraPlayerBinding? = reference.get()
        return binding?.let { binding.retryView }
    }

    override fun getAudioOnlyCover(): AudioOnlyCover? {
        return null
    }

    override fun getAudioOnlyButton(): AudioOnlyButton? {
        return null
    }

    override fun getMicrophoneStateController(): MicrophoneStateController? {
        return null
    }

    override fun getRecordingView(): RecordingView? {
        return null
    }

    /**
     * The ratio is only logged; no view is resized here.
     */
    override fun setVideoRatio(videoRatio: Float) {
        LOG.debug("ratio: {}", videoRatio)
    }

    /**
     * No panels are provided, so the resume, pause and release hooks below have nothing to act on.
     */
    override fun providePluginPanels(): List<PluginPanelTpl> {
        return emptyList()
    }

    override fun resumePluginPanels() {
    }

    override fun pausePluginPanels() {
    }

    override fun releasePluginPanels() {
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(ViewHolderImpl::class.java.simpleName)
    }
}
