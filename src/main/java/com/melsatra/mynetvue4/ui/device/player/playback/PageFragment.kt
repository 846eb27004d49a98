/*
 * Base for playback pages. In onCreateView it builds the plugin view from the subclass's
 * pluginModel and places it into the subclass's pluginHolder. It places the view again on
 * orientation changes that happen after the view exists. Visibility is forwarded to setActive, and
 * every resume re-runs checkStatus for the current device.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.os.Bundle
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.view.ViewUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.di.base.BaseMediaFragment

abstract class PageFragment : BaseMediaFragment() {
    /**
     * Set in onCreateView; calling plugin() before that throws because the property is still
     * uninitialized.
     */
    private lateinit var pluginView: PlaybackPluginView

    protected fun plugin() = pluginView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Built after super.onCreateView, so the binding behind pluginHolder() already exists.
        pluginView = PlaybackPluginView(context, pluginModel())
        device?.let { pluginView.setDevice(it) }
        reloadPluginView(ViewUtils.isOrientationLandscape(context))
        return v
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // Before the view exists the holder is unavailable, so the change is only logged;
        // onCreateView places the view using the orientation at that time.
        if (isViewCreated) {
            reloadPluginView(isLandscape)
        } else {
            LOG.debug("should reloadPluginView after view created")
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        setActive(visible)
    }

    override fun onResume() {
        super.onResume()
        device?.let { checkStatus(it) }
    }

    abstract fun checkAutoStart(startTimeMills: Long)

    protected abstract fun pluginHolder(): ViewGroup

    protected abstract fun pluginModel(): PlaybackPluginModel

    protected abstract fun checkStatus(device: NVLocalDeviceNode)

    private fun reloadPluginView(isLandscape: Boolean) {
        pluginView.reloadOnPage(pluginHolder(), isLandscape)
    }
}
