/*
 * Gets the draw-over-other-apps permission and reports it through callback, which this code only
 * ever calls with true. Below Android M the permission is assumed to be granted. Otherwise a
 * granted permission calls back at once, and a missing one shows a dialog whose positive button
 * opens the system overlay settings for this package with request code 1000. The host activity
 * must pass its activity results to checkPermissionResult. It may also call resumeLoading and
 * release from its lifecycle, so that a progress dialog appears while polling and everything is
 * disposed afterwards.
 */
package com.melsatra.mynetvue4.ui.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

open class NvOverlayPermissionHelper(private val callback: (permission: Boolean) -> Unit) {
    companion object {
        private val LOG = LoggerFactory.getLogger(NvOverlayPermissionHelper::class.java.simpleName)
        private const val REQUEST_CODE_WINDOW_PERMISSION = 1000
    }

    private var loadingDialog: NVDialogFragment? = null
    /**
     * Set when a poll is subscribed and cleared when the poll ends, on release or once the dialog
     * is shown, so resumeLoading shows the progress dialog at most once per running poll.
     */
    private var resumeLoadingDialog: Boolean = false
    private var subscription: Disposable? = null

    fun release(activity: BaseActivity?) {
        resumeLoadingDialog = false
        RxJavaUtils.unsubscribe(subscription)
        loadingDialog?.dismiss(activity)
    }

    fun resumeLoading(activity: BaseActivity?) {
        if (resumeLoadingDialog) {
            resumeLoadingDialog = false
            // The flag is cleared first so the dialog is created only once per poll; a null
            // activity throws here while the flag is set.
            loadingDialog = NVDialogFragment.newProgressDialog(activity!!).canceledOnBackPressed(false).canceledOnTouchOutside(false)
            loadingDialog?.show(activity, "overlay-permission-check")
        }
    }

    fun checkPermission(activity: BaseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            doCheckPermission(activity)
        } else {
            callback(true)
        }
    }

    private fun doCheckPermission(activity: BaseActivity) {
        val app = activity.applicationContext
        if (Settings.canDrawOverlays(app)) {
            callback.invoke(true)
        } else {
            val appName = app.getString(R.string.app_name)
            val title = app.getString(R.string.PopupWindow_Open_Title, appName)
            val message = app.getString(R.string.PopupWindow_Open_Tips, appName, appName)

            // The strings come from the application context, and the message uses the app name
            // twice. The positive button opens the settings screen, whose result comes back
            // through checkPermissionResult.
            val fragment = NVDialogFragment.create(DialogConfig(activity, cancelable = true, cancelableOutside = true, title = title, message = message))
                    .addButton(textId = R.string.ChangePassword_Button_Negative)
                    .addButton(null, R.string.ChangePassword_Dialog_Positive, { _, _, _ ->
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.parse("package:" + app.packageName)
                        activity.startActivityForResult(intent, REQUEST_CODE_WINDOW_PERMISSION)
                    })
            fragment.show(activity, "check-permission")
        }
    }

    fun checkPermissionResult(activity: BaseActivity?, requestCode: Int, resultCode: Int) {
        if (activity == null) return

        if (REQUEST_CODE_WINDOW_PERMISSION == requestCode) {
            LOG.info("requestCode:{}, resultCode:{}", requestCode, resultCode)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                callback.invoke(true)
            } else {
                if (Settings.canDrawOverlays(activity)) {
                    callback.invoke(true)
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    // Disposes any earlier poll so that only one runs at a time.
                    RxJavaUtils.unsubscribe(subscription)
                    // Poll for up to ~15 seconds until the overlay permission is reported as granted
                    subscription = Observable.fromCallable {
                        for (i in 0..29) {
                            if (Settings.canDrawOverlays(activity)) return@fromCallable true
                            Thread.sleep(500)
                        }
                        return@fromCallable false
                    }.subscribeOn(Schedulers.io())
                            .doOnSubscribe {
                                resumeLoadingDialog = true
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                resumeLoadingDialog = false
                                loadingDialog?.dismiss(activity)
                                checkPermission(activity)
                            }, {
                                resumeLoadingDialog = false
                                loadingDialog?.dismiss(activity)
                                ExceptionUtils.handle(activity, it)
                            })
                }
            }
        }
    }
}
