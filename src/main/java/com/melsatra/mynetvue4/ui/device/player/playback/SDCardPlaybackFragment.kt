/*
 * Runs the SD card playback page and owns one SDCardPlaybackModel, which it shares with the
 * SDCardPlayerFragment child it creates. onViewCreated builds that player from the model, the
 * plugin view and the binding's plugin holder, and binds the presenter to the plugin view. It then
 * loads the player into the player container, binds the model and checks card status, and calls
 * super last. Orientation, active and visibility changes are copied into the model or passed on to
 * the child player.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraSdcardPlaybackBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser

class SDCardPlaybackFragment : PageFragment() {

    private val model = SDCardPlaybackModel()

    override fun checkStatus(device: NVLocalDeviceNode) {
        context?.let {
            model.sdcardStatus.update(it, device)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_camera_sdcard_playback
    }

    override fun pluginHolder(): ViewGroup {
        return (binding as FragmentCameraSdcardPlaybackBinding).pluginHolder
    }

    override fun pluginModel(): PlaybackPluginModel = model.plugin

    override fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser) {
        super.onUserComponentBuilt(userComponent, parser)
        // The serial number is set after super runs, so the card status model gets the value super
        // has just prepared.
        model.sdcardStatus.getSerialNumber().set(serialNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child receives the same model instance, so loading, media info and plugin state are
        // shared with this page.
        val playerFragment = SDCardPlayerFragment(model, plugin(), (binding as FragmentCameraSdcardPlaybackBinding).pluginHolder) as CameraPlaybackFragment
        // The presenter binding is registered before the child is loaded.
        PresenterPluginHandler.bind(playerFragment, plugin())
        loadRootFragment(R.id.fragment_camera_player, playerFragment)

        val binding = binding as FragmentCameraSdcardPlaybackBinding
        binding.model = model

        // With no device yet, the card status is not checked here.
        device?.let {
            checkStatus(it)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun checkAutoStart(startTimeMills: Long) {
        // A start time of zero or less is logged and dropped.
        if (startTimeMills <= 0L) {
            LOG.warn("invalid time: {}", startTimeMills)
            return
        }
        // The child is found by class, and if it is not loaded yet the auto start is dropped with
        // an error.
        val playerFragment = findChildFragment(SDCardPlayerFragment::class.java)
        if (playerFragment == null) {
            LOG.error("player null: {}", startTimeMills)
            return
        }

        LOG.debug("startTimeMills: {}", startTimeMills)
        playerFragment.checkAutoStart(startTimeMills)
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // The page flag and the plugin flag both follow landscape, so full screen on the page and
        // on the plugin change together.
        model.isFullScreen.set(isLandscape)
        model.plugin.isFullScreen.set(isLandscape)
    }

    override fun isActive(): Boolean = model.active.get()

    override fun setActive(active: Boolean) {
        super.setActive(active)
        model.active.set(active)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        notifyVisibilityChanged(SDCardPlayerFragment::class.java, visible)
    }

}
