/*
 * Checks and requests runtime permissions for groups described by ENvAppPermission, passes the
 * matching result back to a callback, and reports the status of storage access.
 * checkPermissionOpen issues at most one permission request per call and tags it with the group's
 * request code. handlePermissionResult is called with the result, finds the group by that same
 * code and reports it to the callback. The storage helpers use the all-files-access app op on
 * Android R and later and READ_EXTERNAL_STORAGE before that, and build a one-line description of
 * the outcome.
 */
package com.melsatra.android.utils.permission

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object PermissionUtils {

    private val LOG = LoggerFactory.getLogger(PermissionUtils::class.java.simpleName)

    @JvmStatic
    fun checkPermissionOpen(context: Activity, gpsRequired: Boolean, vararg permissions: ENvAppPermission): Boolean {
        var flag = true
        for (per in permissions) {
            for (perStr in per.getPermissionsList()) {
                val checkValue = ContextCompat.checkSelfPermission(context, perStr)
                // The GPS check runs only for ACCESS_FINE_LOCATION when gpsRequired is set. If the
                // GPS provider is off, the location settings screen opens with the group's request
                // code, and the permission check below still runs in the same call.
                if (gpsRequired && perStr == Manifest.permission.ACCESS_FINE_LOCATION) {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER enabled, NOT GRANTED!")
                        } else {
                            LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER enabled & GRANTED")
                        }
                    } else {
                        // GPS_PROVIDER disabled
                        LOG.warn("Manifest.permission.ACCESS_FINE_LOCATION: GPS_PROVIDER disabled")
                        context.startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            per.getRequestCode()
                        )
                    }
                }
                // A permission is requested again when it is denied or when a rationale should be
                // shown; only one request is issued per call, and the remaining groups are left
                // for a later call.
                if (checkValue != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(context, perStr)
                ) {
                    ActivityCompat.requestPermissions(context, per.getPermissions(), per.getRequestCode())
                    flag = false
                    return flag
                }
            }
        }
        return flag
    }

    @JvmStatic
    fun handlePermissionResult(
        activity: Activity?,
        requestCode: Int,
        permissions: Array<out String?>?,
        grantResults: IntArray?,
        callback: NvAppPermissionCallback?
    ) {
        // A null argument ends the call after a debug log, and the callback is not invoked.
        if (callback == null || permissions == null || grantResults == null) {
            LOG.debug("cb:{}, per:{}, gr:{}", callback, permissions, grantResults)
            return
        }

        // The group is the first ENvAppPermission constant whose request code equals requestCode.
        // With an unknown code, or with no result name equal to the group's name, the callback is
        // never invoked.
        val per = ENvAppPermission.values().firstOrNull { it.getRequestCode() == requestCode }
        if (per != null) {
            for (index in permissions.indices) {
                // The group is reported once, when a result name matches the group name, and the
                // method returns right after; it counts as granted only when every permission in
                // the request is granted.
                if (per.getName() == permissions[index]) {
                    callback.onAppPermissionGrantedResult(
                        per,
                        grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                    )
                    return
                }
            }
        }
    }

    //region Storage permission

    private const val MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage"

    private val storagePermissionName: String
        /**
         * On Android R and later the reported name is the app-op string for all-files access,
         * because that access is granted as an app op there rather than as a runtime permission.
         */
        private get() = if (BuildCompat.isAtLeastR()) MANAGE_EXTERNAL_STORAGE_PERMISSION else Manifest.permission.READ_EXTERNAL_STORAGE
    private val legacyStorageStatus: String
        /**
         * Environment.isExternalStorageLegacy exists only from Android Q, so older versions report
         * "N/A".
         */
        private get() = if (BuildCompat.isAtLeastQ()) Environment.isExternalStorageLegacy().toString() else NOT_APPLICABLE

    private fun getPermissionStatus(activity: AppCompatActivity): String {
        // Uses the same version split as storagePermissionName, so the reported name and status
        // describe the same check.
        return if (BuildCompat.isAtLeastR()) checkStoragePermissionApi30(activity).toString() else checkStoragePermissionApi19(
            activity
        ).toString()
    }

    private const val NOT_APPLICABLE = "N/A"

    @TargetApi(Build.VERSION_CODES.R)
    fun checkStoragePermissionApi30(activity: Activity): Boolean {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid,
            activity.packageName
        )
        // Only MODE_ALLOWED counts as granted; any other mode, including MODE_DEFAULT, gives
        // false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun checkStoragePermissionApi19(activity: AppCompatActivity): Boolean {
        // The grant state of READ_EXTERNAL_STORAGE alone decides the result.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun getStoragePermissionInfo(activity: AppCompatActivity): String {
        // On an R device with access granted, the result reads, for example, "permission:
        // name=android:manage_external_storage, status=true, legacyStorageStatus:false".
        return ("permission: " + "name=" + storagePermissionName
                + ", status=" + getPermissionStatus(activity) + ", legacyStorageStatus:" + legacyStorageStatus)
    }
    //endregion
}
