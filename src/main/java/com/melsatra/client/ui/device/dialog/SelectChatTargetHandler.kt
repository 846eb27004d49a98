/*
 * Adapts a startChat callback to a (device, reason) function that logs the reason, reports the
 * device to EventTracker, then starts the chat.
 */
package com.melsatra.client.ui.device.dialog

import com.melsatra.client.ui.device.add.stats.EventTracker

private class SelectChatTargetHandler(val startChat: (String?) -> Unit)
    : (String?, String) -> Unit {
    override fun invoke(device: String?, reason: String) {
        AddDeviceDialogs.LOG.debug("startChat: $reason, $device")
        EventTracker.userSelectChatTarget(device)
        startChat(device)
    }
}
