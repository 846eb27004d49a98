/*
 * Gathers device-list refresh requests onto the main thread and delivers them to a weakly held
 * DeviceListUpdateProxy at most once per UPDATE_INTERVAL. refresh queues one item and refreshAll
 * sets a flag; both post MSG_UPDATE_IMMEDIATELY, where arg1 1 means refresh all and 0 means the
 * queued items. refreshUI either delivers at once or drops pending messages and reschedules a
 * single delayed one. The queue, flag and timestamp are read and written under the cache lock, so
 * the posting methods can run alongside the handler.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.melsatra.client.utils.ReferenceUtils

import java.lang.ref.WeakReference
import java.util.LinkedList

@SuppressLint("HandlerLeak")
class DeviceListSyncHandler(
    proxy: DeviceListUpdateProxy,
    private val ref: WeakReference<DeviceListUpdateProxy> = WeakReference(proxy)
) : Handler(Looper.getMainLooper()) {

    companion object {
        private const val MSG_UPDATE_IMMEDIATELY = 1000
        private const val UPDATE_INTERVAL = 1000L
    }

    /**
     * Starting at 0 lets the first message be delivered at once, as long as uptime is already at
     * least UPDATE_INTERVAL.
     */
    private var lastTimeRefreshed: Long = 0

    /** True while a refresh-all is queued and not yet delivered; guarded by [cache]. */
    private var pendingRefreshAll: Boolean = false

    @Volatile
    private var processing: Boolean = false
    private val cache = LinkedList<RenviZaHomeItem>()

    fun refresh(item: RenviZaHomeItem) {
        synchronized(cache) {
            // Duplicate requests for an item already queued are merged, so it is notified once per
            // delivery.
            if (!cache.contains(item)) {
                cache.add(item)
            }
            sendMessage(obtainMessage(MSG_UPDATE_IMMEDIATELY, 0, 0))
        }
    }

    fun refreshAll() {
        synchronized(cache) {
            pendingRefreshAll = true
            sendMessage(obtainMessage(MSG_UPDATE_IMMEDIATELY, 1, 0))
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            MSG_UPDATE_IMMEDIATELY -> refreshUI(msg)
        }
    }

    private fun refreshUI(msg: Message) {
        // If the proxy is gone the message is dropped and the queue is left as it is.
        val proxy = ReferenceUtils.get(ref) ?: return
        synchronized(cache) {
            val now = SystemClock.uptimeMillis()
            if (now - lastTimeRefreshed >= UPDATE_INTERVAL) {
                processing = true
                lastTimeRefreshed = now
                if (msg.arg1 == 1) {
                    // [SyncAll] clear
                    pendingRefreshAll = false
                    // A full notify covers the queued single items, so they are discarded without
                    // being notified one by one.
                    cache.clear()
                    proxy.notifyAllChanged()
                } else {
                    // [SyncSingle]
                    val iterator = cache.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // Each item is removed before it is notified, leaving the queue empty
                        // after the loop.
                        iterator.remove()
                        proxy.notifyItemChanged(item)
                    }
                }
                processing = false
            } else {
                // Drops other pending refresh messages so only the rescheduled one fires; a
                // pending refresh-all is kept by rescheduling with arg1 1.
                removeMessages(MSG_UPDATE_IMMEDIATELY)
                /**
                 * Too soon since the last refresh: postpone the update
                 * to the next interval.
                 */
                val delayed = if (!processing) {
                    // Waits out the rest of the interval but at least 200 ms: 300 ms since the
                    // last refresh gives max(200, 700) = 700 ms; 900 ms gives max(200, 100) = 200
                    // ms.
                    maxOf(200L, UPDATE_INTERVAL - (now - lastTimeRefreshed))
                } else {
                    UPDATE_INTERVAL
                }
                // A single-item message arriving after refreshAll within the interval is still
                // rescheduled as refresh-all, because the flag is checked here rather than the
                // message's own arg1.
                val newMsg = obtainMessage(msg.what, if (pendingRefreshAll) 1 else msg.arg1, msg.arg2)
                sendMessageDelayed(newMsg, delayed)
            }
        }
    }
}
