/*
 * Maps an integer TF card status reported by a device to string resource ids for a tip, a title
 * and a subtitle, and shows a dialog that fits that status. Status 0 and any unknown value fall
 * back to the no-card texts. Codes 2 and 4 share the mount-failure texts, and 3 and 5 share the
 * formatting texts. showDialogByStatus uses the same codes, but it offers formatting only when the
 * device is online and runs the caller's callback on confirm.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard

import android.content.Context
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity

object TFCardUtils {

    /**
     * Only 0 counts here, so an unknown code returns false, even though the text lookups show the
     * no-card texts for it.
     */
    fun isNoTFCard(deviceStatus: Int): Boolean {
        return deviceStatus == 0
    }

    @JvmStatic
    fun isWorking(deviceStatus: Int): Boolean {
        return 1 == deviceStatus
    }

    @JvmStatic
    fun getStatusTip(context: Context, deviceStatus: Int): String {
        return context.getString(getStatusTip(deviceStatus))
    }

    fun getStatusTip(deviceStatus: Int): kotlin.Int {
        return when (deviceStatus) {
            1 -> R.string.SDCard_Text_Status_Normal
            2, 4 -> R.string.SDCard_Text_Status_MountFail
            3 -> R.string.SDCard_Text_Status_Formatting
            5 -> R.string.SDCard_Text_Status_Formatting
            else -> R.string.SDCard_Text_Status_NotCard // includes 0 (no card)
        }
    }

    fun getStatusTitle(deviceStatus: Int): kotlin.Int {
        return when (deviceStatus) {
            1 -> R.string.SDCard_Text_Normal_Title
            // 0 is listed explicitly but yields the same title as the else branch.
            0 -> R.string.SDCard_Text_NotCard_Title
            2, 4 -> R.string.SDCard_Text_MountFail_Title
            3,
            5 -> R.string.SDCard_Text_Formatting_Title
            else -> R.string.SDCard_Text_NotCard_Title
        }
    }


    fun getStatusSubTitle(deviceStatus: Int): kotlin.Int {
        return when (deviceStatus) {
            1 -> R.string.SDCard_Text_Normal_SubTitle
            2, 4 -> R.string.SDCard_Text_MountFail_SubTitle
            3 -> R.string.SDCard_Text_Formatting_SubTitle
            5 -> R.string.SDCard_Text_Formatting_SubTitle
            else -> R.string.SDCard_Text_NotCard_SubTitle // includes 0 (no card)
        }
    }

    fun showDialogByStatus(
        activity: BaseActivity,
        device: NVLocalDeviceNode?,
        deviceStatus: Int,
        taskExtFormat: (() -> Unit)? = null
    ) {
        when (deviceStatus) {
            1, 2,
            4, 5 -> {
                // A null device is treated as offline, so the format prompt and taskExtFormat are
                // never reached for it.
                if (device == null || !device.isOnline) {
                    NVDialogFragment.create(activity, R.string.Home_Dialog_Offline_Title, R.string.Home_Dialog_ESPOffline_Content)
                        .addButton(null, R.string.SDCard_Dialog_Formatting_Positive)
                        .show(activity, "offline")
                } else {
                    NVDialogFragment.create(activity, R.string.SDCard_Dialog_Format_Title, R.string.SDCard_Dialog_Format_Content)
                        .addButton(null, R.string.SDCard_Dialog_Format_Negative)
                        .addButton(null, R.string.SDCard_Dialog_Format_Positive, { _, _, _ -> taskExtFormat?.invoke() })
                        .show(activity, "do-format")
                }
            }
            // Only status 3 gets this one-button in-progress dialog, while status 5 takes the
            // format branch above.
            3 -> NVDialogFragment.create(activity, R.string.SDCard_Dialog_Formatting_Title, R.string.SDCard_Dialog_Formatting_Content)
                .addButton(null, R.string.SDCard_Dialog_Formatting_Positive)
                .show(activity, "formatting")
            else -> NVDialogFragment.create(activity, R.string.SDCard_Dialog_NotCard_Title, R.string.SDCard_Dialog_NotCard_Content)
                .addButton(null, R.string.SDCard_Dialog_NotCard_Positive)
                .show(activity, "no-sdcard")
        }
    }

}
