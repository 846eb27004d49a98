/*
 * Presenter for live playback. It picks the stream quality and starts or stops the device stream,
 * decides when control bars, PTZ gestures and long-press are offered, forwards PTZ moves and
 * toggles the light. showBarsOnce links the start and the loading end: doStartCameraPlaying sets
 * it and stopVideoLoading clears it, so bars can appear at most once per start. It also listens to
 * the floating microphone view, which LivePluginPanel connects through a weak reference, and
 * updates the talk plugin and the microphone state to match.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.melsatra.android.view.NvFloatingView
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.control.NvCameraControlService
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory

class LivePlayerPresenter(
        context: Context, viewHolder: PlayerViewHolder, device: NVLocalDeviceNode,
        playerModel: PlayerModel, alwaysMuted: Boolean
) : PlayerPresenterTpl(
        context, PlayerType.LIVE, viewHolder, device, playerModel, alwaysMuted
), NvFloatingView.OnFloatingViewVisibilityChangedListener {
    /**
     * True after each start and cleared by the first stopVideoLoading that follows it.
     */
    private var showBarsOnce = true

    override fun doStartCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        val context = context
        // When context is null, the stored quality goes to the device unchanged, with no SD
        // override and no update to the model.
        var mediaQuality = PreferencesUtils.getMediaQualityRecentlyUsed(context, device)
        if (context != null) {
            if (playerModel.isMultiScreensEnabled) {
                // Multi-screen mode forces SD whatever quality was stored last.
                mediaQuality = ENvMediaQuality.SD
            }
            playerModel.setMediaQuality(context.resources, mediaQuality)
        }
        LOG.info("camera.connect: live:{}, q:{}", device.serialNumber, mediaQuality)
        device.live(mediaQuality, handler)
        // Reset after live() so that the next loading completion may show the bars again.
        showBarsOnce = true
    }

    override fun doStopCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        device.stop()
    }

    // 仅在开始播放后的首次加载完成时显示控制栏
    override fun stopVideoLoading(showControlBars: Boolean) {
        // Example: after a start, a first call with true shows the bars; later calls with true
        // pass false until the next start.
        super.stopVideoLoading(showControlBars && showBarsOnce)
        showBarsOnce = false
    }

    override fun isNVPtzSupported(): Boolean {
        // PTZ needs full screen, device PTZ support and a running camera service, all three at
        // once.
        val isFullScreen = playerModel.isFullScreen.get()
        val isPtzAvailable = device.supportPTZ() && device.isCameraServiceRunning
        return isFullScreen && isPtzAvailable
    }

    override fun canLongPress(): Boolean {
        // Long-press is allowed only when the device supports manual exposure and its camera
        // service is running.
        return device.supportManualExposure() && device.isCameraServiceRunning
    }

    override fun dispatchPtzDegreeControl(hasLeft: Boolean, lrDegree: Int, hasUp: Boolean, udDegree: Int) {
        LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", hasLeft, lrDegree, hasUp, udDegree)
        SimpleCameraControl.ptzControl(context, device, hasUp, udDegree, hasLeft, lrDegree)
    }

    /**
     * Motion events are reported as enabled by onNVMotionEventEnabled, but this presenter does
     * nothing with them here.
     */
    override fun dispatchNVMotionEvent(v: View?, event: MotionEvent?) {}

    override fun onNVMotionEventEnabled(): Boolean {
        return true
    }

    override fun onFloatingViewVisibilityChanged(visible: Boolean) {
        LOG.info("visible:{}", visible)
        toggleTheTalkButtonStyle(visible)
    }

    fun toggleTheTalkButtonStyle(visible: Boolean) {
        // A hidden microphone in landscape shows the plugin at once; every other case holds it.
        // The microphone's enabled state then follows visibility.
        if (!visible && isLandscape) {
            showPluginImmediately()
        } else {
            holdPlugin()
        }
        setMicrophoneEnabled(visible, false)
    }

    fun toggleTheLightSwitch() {
        showPlugin()
        val playerModel = playerModel
        // The new state is applied to the model before the command is sent.
        val lightOn = !playerModel.isLightOn.get()
        playerModel.setLightState(lightOn)
        SimpleCameraControl.lightControl(context, device, lightOn, object : NvCameraControlService.Callback {
            override fun onControlResult(callbackResult: NvCameraControlService.CallbackResult) {
                // Codes -1 and 0 leave the model as it is, while 1 and every other code set
                // lightOn again, so no path here rolls back the state applied earlier.
                when (callbackResult.code) {
                    -1, 0 -> {
                    }
                    1 -> playerModel.setLightState(lightOn)
                    else -> playerModel.setLightState(lightOn)
                }
            }
        })
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(LivePlayerPresenter::class.java.simpleName)
    }
}
