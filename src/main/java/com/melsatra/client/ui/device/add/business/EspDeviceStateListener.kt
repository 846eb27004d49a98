/*
 * Receives each change in an ESP device's binding state.
 */
package com.melsatra.client.ui.device.add.business

interface EspDeviceStateListener {
    fun onEspBindingStateChanged(state: EspDeviceBindingState)
}
