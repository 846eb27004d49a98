/*
 * Drives the native smart-connection library through a small state machine, so that Wi-Fi
 * credentials are broadcast while in CONNECTING. The first startConnection call loads the library
 * lazily. A later start stops any running session first. The public mutators are synchronized on
 * the object.
 */
package com.melsatra.client.api

import com.mediatek.elian.ElianNative
import org.slf4j.LoggerFactory

object SmartLinkManager {
    private val LOG = LoggerFactory.getLogger(SmartLinkManager::class.java.simpleName)
    /**
     * Volatile so that unsynchronized reads see the latest transition made under the lock.
     */
    @Volatile private var state = State.UNINITIALIZED
    private var elianNative: ElianNative? = null

    enum class State {
        UNINITIALIZED,
        IDLE,
        ERROR,
        CONNECTING
    }

    /**
     * Each code is the ASCII digit character '0' to '9' as a byte, not the number 0 to 9.
     */
    enum class AuthMode(val code: Byte) {
        OPEN('0'.toByte()),
        SHARED('1'.toByte()),
        AUTO_SWITCH('2'.toByte()),
        WPA('3'.toByte()),
        WPA_PSK('4'.toByte()),
        WPA_NONE('5'.toByte()),
        WPA2('6'.toByte()),
        WPA2_PSK('7'.toByte()),
        WPA1_WPA2('8'.toByte()),
        WPA1_PSK_WPA2_PSK('9'.toByte())
    }

    /**
     * Only acts while UNINITIALIZED. After a failed load the state stays ERROR, so every later
     * start logs an illegal state and never retries.
     */
    @Synchronized
    private fun init() {
        if (state === State.UNINITIALIZED) {
            if (!ElianNative.LoadLib()) {
                LOG.error("load elian library failed")
                state = State.ERROR
            } else {
                elianNative = ElianNative()
                state = State.IDLE
            }
        }
    }

    @Synchronized
    fun startConnection(ssid: String?, password: String?, message: String?, authMode: AuthMode) {
        val s: String = ""

        var ssidValue = ssid ?: s
        var passwordValue = password ?: s

        init()
        // Calling start while a session is running stops it first, which returns the state to IDLE
        // so the new credentials are sent.
        if (this.state === State.CONNECTING) {
            this.stopConnecting()
        }
        if (this.state === State.IDLE) {
            LOG.info("start smart link connecting: ssid:" + (ssidValue ?: "") + ", pwd.length=" + (passwordValue?.length ?: 0))

            // Safe calls here cannot be null in practice, because IDLE is only reached after
            // elianNative has been assigned.
            this.elianNative?.InitSmartConnection("", "", 1, 1, 1)
            this.elianNative?.StartSmartConnection(ssidValue, passwordValue, message ?: s, authMode.code.toByte())
            this.state = State.CONNECTING
        } else {
            LOG.error("illegal state, current state: {}", this.state)
        }
    }

    @Synchronized
    fun stopConnecting() {
        if (this.state === State.CONNECTING) {
            LOG.info("stop smart link connecting")

            this.elianNative?.StopSmartConnection()
            this.state = State.IDLE
        }
    }

    /**
     * Matches the enum name exactly and is case-sensitive. For example, "WPA2_PSK" gives WPA2_PSK,
     * while "wpa2_psk" or any unknown text falls back to OPEN.
     */
    fun getWiFiAuthMode(security: String): AuthMode {
        return AuthMode.values()
                .map { it.name to it }
                .toMap()
                .let { it[security] ?: AuthMode.OPEN }
    }
}
