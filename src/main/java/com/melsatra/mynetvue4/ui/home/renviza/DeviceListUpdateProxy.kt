/*
 * Receives throttled refreshes from DeviceListSyncHandler, either for one item or for the whole
 * list.
 */
package com.melsatra.mynetvue4.ui.home.renviza

interface DeviceListUpdateProxy {
    fun notifyItemChanged(item: RenviZaHomeItem)
    fun notifyAllChanged()
}
