/*
 * Dialog button action for an offline device: it opens the offline help documents for the device
 * with the offline title and then, if the dialog is not cancelable, finishes the hosting screen.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R

internal class OfflineDeviceDocumentsAction(private val context : Context,
                                            private val node    : NVLocalDeviceNode?,
                                            private val cancelable: Boolean) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dlg: NVDialogFragment, view: View, action: String?) {
        val title = context.getString(R.string.Home_Dialog_Offline_Title)
        // A null node is shown with "-" in place of a serial number.
        AddDeviceUtils.showDeviceOfflineDocuments(context, if (node == null) "-" else node.serialNumber, title)
        // The context must be an Activity on this branch, otherwise the cast throws
        // ClassCastException.
        if (!cancelable) {
            (context as Activity).finish()
        }
    }
}
