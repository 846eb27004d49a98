/*
 * Debug entry point: each count call feeds a click counter with a threshold of 8. When the counter
 * reports its max-continual-click event, the inherited overlay check runs, and the floating hover
 * menu is shown once the permission is granted.
 */
package com.melsatra.mynetvue4.ui.utils

import android.os.Handler
import android.view.View
import com.melsatra.android.view.ClickCounter
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService

class NvUIDebugServiceHelper(activity: BaseActivity): NvOverlayPermissionHelper({ DemoHoverMenuService.showFloatingMenu(activity) }) {
    companion object {
        private const val MAX_CLICK_COUNT = 8
    }

    private val backDoorClickCounter = ClickCounter("check-overlay-permission", MAX_CLICK_COUNT, object : ClickCounter.ClickCounterCallback{
        override fun onMaxContinualClickEventTriggered() {
            checkPermission(activity)
        }
    })

    fun count(v: View) {
        backDoorClickCounter.count(v)
    }

    fun count(handler: Handler) {
        backDoorClickCounter.count(handler)
    }
}
