/*
 * Orders local device nodes for the home page list. Null handling comes first, then pinned-at-top
 * devices before unpinned ones, then a case-insensitive comparison of device names.
 */
package com.melsatra.mynetvue4.ui.home

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.CompareUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

object HomePageUtils {
    @JvmStatic
    fun compare(context: Context, dev1: NVLocalDeviceNode, dev2: NVLocalDeviceNode): Int {
        val compare = CompareUtils.compareNotNull(dev1, dev2)
        // 2 means neither device is null
        if (compare != 2) {
            // When either device is null, the CompareUtils result is returned unchanged.
            return compare
        }
        val pin1 = PreferencesUtils.isPinnedAtTop(context, dev1)
        val pin2 = PreferencesUtils.isPinnedAtTop(context, dev2)
        // For example, if dev1 is pinned and dev2 is not, this returns -1, so dev1 sorts first in
        // ascending order. When both share the same pin state, their names decide.
        return if (pin1 == pin2) {
            CompareUtils.compareToIgnoreCase(dev1.deviceName, dev2.deviceName)
        } else if (pin1) -1 else 1
    }
}
