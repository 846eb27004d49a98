package com.melsatra.mynetvue4.ui.device.player

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

/**
 * Turns the control bar's taps into the camera player's actions: stream quality, sound, snapshot,
 * recording and screen mode. The player is held weakly, so the bar does not keep it alive.
 */
class ControlBarPresenter(presenter: CameraPlayerPresenter) : ControlBar.OnItemClickListener, ControlBar.OnSubMenuVisibilityChangedListener {

    private val reference = WeakReference(presenter)

    override fun onControlBarItemClick(item: ControlBar.Item, isOn: Boolean, vararg args: Any) {
        // If the player is already gone, the tap is dropped.
        val presenter = reference.get() ?: return
        // Runs before any item is handled, unknown items included.
        presenter.showControlBars()
        when (item) {
            ControlBar.Item.STREAM_MODE_AUTO, ControlBar.Item.STREAM_MODE_HD, ControlBar.Item.STREAM_MODE_SD -> {
                // The quality comes as the first vararg. Turning the item off or sending no
                // quality changes nothing.
                val quality = args.firstOrNull() as? ENvMediaQuality
                if (!isOn || quality == null) {
                    LOG.warn("invalid arg for {}", item)
                    return
                }
                val device = presenter.device
                // Remembered per device, so the player opens with it next time.
                PreferencesUtils.setMediaQualityRecentlyUsed(presenter.context, device, quality)
                device.selectChannel(quality)
            }
            ControlBar.Item.AUDIO_SWITCH -> presenter.setAndroidSpeakerEnabled(isOn)
            ControlBar.Item.SNAPSHOT_CAPTURE -> presenter.captureSnapshot()
            ControlBar.Item.MEDIA_RECORDING -> presenter.toggleRecording()
            ControlBar.Item.SCREEN_MODE -> presenter.switchScreenMode()
            else -> {
            }
        }
    }

    override fun onControlBarSubMenuVisibilityChanged(isVisible: Boolean) {
        reference.get()?.showSubControlMenu(isVisible)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ControlBarPresenter::class.java.simpleName)
    }
}
