/*
 * Listens for shared preference changes and reacts only when the changed key is the playback
 * time-unit key of the held device. In that case it reads the stored string, parses it into a
 * PlayerTimeUnit and passes context, device and unit to the callback. Context and device are held
 * weakly, so once either is collected, or no callback was given, changes are only logged. register
 * and unregister attach and detach this listener through PreferencesUtils using the held context.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.content.SharedPreferences
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class PreferenceHandler(context: Context, device: NVLocalDeviceNode?,
                        private val callback: ((context: Context, device: NVLocalDeviceNode, timeUnit: PlayerTimeUnit) -> Unit)?) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        private val LOG = LoggerFactory.getLogger(PreferenceHandler::class.java.simpleName)
    }

    private val contextRef = WeakReference(context)
    /**
     * Stays null until setDevice runs, either from init or later; until then every change takes
     * the early-return path.
     */
    private var deviceRef: WeakReference<NVLocalDeviceNode>? = null

    init {
        device?.let {
            setDevice(it)
        }
    }

    fun setDevice(device: NVLocalDeviceNode) {
        deviceRef = WeakReference(device)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        val ctx = contextRef.get()
        val dev = deviceRef?.get()
        if (null == ctx || null == dev || null == callback) {
            LOG.warn("ctx:{}, dev:{}, key:{}, cb:{}", StringUtils.check(ctx), StringUtils.check(dev), key, StringUtils.check(callback))
            return
        }
        // The key is derived from the current device on every change, so a later setDevice
        // switches which key is watched.
        val keyStr = PreferencesUtils.getPlaybackTimeUnitKey(dev)
        if (keyStr == key) {
            // A missing value reaches PlayerTimeUnit.parse as null.
            val value = sharedPreferences.getString(keyStr, null)
            LOG.debug("key:{}, value:{}", key, value)
            val timeUnit = PlayerTimeUnit.parse(value)
            callback.invoke(ctx, dev, timeUnit)
        }
        else {
            LOG.debug("key:{}", key)
        }
    }

    public fun register() {
        val ctx = contextRef.get()
        if (null == ctx) {
            LOG.warn("context null")
            return
        }
        // If the context was already collected, nothing is registered and only a warning is
        // logged.
        PreferencesUtils.register(ctx, this)
    }

    public fun unregister() {
        val ctx = contextRef.get()
        if (null == ctx) {
            LOG.warn("context null")
            return
        }
        PreferencesUtils.unregister(ctx, this)
    }
}
