/*
 * Callback through which a home list item reports that its state changed.
 */
package com.melsatra.mynetvue4.ui.home.renviza

interface DeviceItemStateChangedListener {
    fun onDeviceItemStateChanged(item: RenviZaHomeItem)
}
