/*
 * A base panel for player plugins that holds a presenter and exposes that presenter's device.
 * Subclasses decide whether the panel is shown on reload and what title it has.
 */
package com.melsatra.mynetvue4.ui.device.player.view

import android.content.Context
import android.util.AttributeSet
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.PlayerModelBinder
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl

abstract class PluginPanelTpl: MediaRelativeLayout, PlayerModelBinder {

    /**
     * Returns null when no presenter is set.
     */
    fun getDevice(): NVLocalDeviceNode? {
        return getPresenter()?.device
    }

    private var presenter: PlayerPresenterTpl? = null

    /**
     * Open so subclasses can supply the presenter from elsewhere; getDevice goes through this
     * getter, not the field.
     */
    open fun getPresenter(): PlayerPresenterTpl? {
        return presenter
    }

    open fun setPresenter(presenter: PlayerPresenterTpl?) {
        this.presenter = presenter
    }

    constructor(context: Context?): super(context)

    constructor(context: Context?, attributeSet: AttributeSet?): super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attributeSet, defStyleAttr, defStyleRes)

    abstract fun shouldPresentOnReload(device: NVLocalDeviceNode?, landscape: Boolean): Boolean
    abstract fun getPanelTitle(context: Context?): String?

    fun resume() {

    }
    fun pause() {

    }
    /**
     * An empty default that subclasses may override.
     */
    open fun release() {

    }

    fun setMicrophoneStateController(microphoneStateController: MicrophoneStateController?) {

    }
}
