/*
 * Wraps the live player for one device. It builds a player model with every talk feature turned
 * off and creates a live presenter that drives the given view holder. Its lifecycle methods pass
 * that holder to the shared player view holder helpers. The context is held only weakly.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

class Screen @JvmOverloads constructor(
    context: Context,
    device: NVLocalDeviceNode,
    private val holder: PlayerViewHolder,
    multiScreensEnabled: Boolean = false
) {
    private val presenter: LivePlayerPresenter
    private val reference: WeakReference<Context>
    private val context: Context?
        get() = reference.get()
    val device: NVLocalDeviceNode
        get() = presenter.device
    fun attachToWindow(context: Context?) {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.attachToWindow(context, holder, presenter, model)
    }
    fun resume() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.resume(holder)
    }
    fun pause() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.pause(holder)
    }
    fun detachFromWindow() {
        PlayerViewHolderUtils.detachFromWindow(holder)
    }
    fun release() {
        LOG.debug("xxxxxxxx")
        PlayerViewHolderUtils.release(holder)
    }
    /**
     * Declared before the init block, so it is built first and is the model that the presenter
     * receives.
     */
    val model = PlayerModel(multiScreensEnabled).apply {
        init(context, device, PlayerType.LIVE)
        supportTalk.set(false)
        supportTwoWayTalk.set(false)
        supportSpeakingTip.set(false)
    }

    init {
        reference = WeakReference(context)
        presenter = LivePlayerPresenter(
            context,
            holder,
            device,
            model,
            true
        )
        // Connects the holder's retry view to this screen's presenter.
        PlayerViewHolderUtils.setRetryViewOnClickListener(holder, presenter, true)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(Screen::class.java.simpleName)
        @JvmStatic
        fun control(handler: (Screen) -> Unit, screens: Collection<Screen>) {
            // Applies the handler to each screen in iteration order; an empty collection returns
            // without doing anything.
            if(screens.isEmpty()) {
                return
            }
            screens.forEach(handler)
        }
    }
}
