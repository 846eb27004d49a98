/*
 * Holds data key names and returns the application's WorkManager; the application must be an
 * NvApplicationTpl or the cast throws.
 */
package com.melsatra.android.app

import android.content.Context
import androidx.work.WorkManager

object WorkManagerUtils {
    const val TOKEN = "TOKEN"
    const val PLATFORM = "PLATFORM"
    const val COUPON_ID = "COUPON_ID"
    const val TAG = "TAG"

    fun getWorkManger(context: Context): WorkManager {
        val application = context.applicationContext
        return (application as NvApplicationTpl).workManger
    }
}
