/*
 * Builds and shows the home screen's dialogs: an add-device prompt gated by a feature flag, an
 * app-not-compatible notice and a logout confirmation, each shown under its own string tag.
 * Confirming logout records an analytics click and then calls logoutRequest. That method shows a
 * progress dialog and runs the account logout through RxJavaUtils.subscribeOnIO. On success it
 * closes the dialog and calls logoutActivity, which clears the user component and jumps to login.
 * On error it closes the dialog and passes the exception to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.home

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

object HomeActivityDialogUtils {

    fun showAddDeviceToStartUsingDialog(activity: BaseActivity) {
        // When the feature flag is off, nothing is scheduled or shown.
        if (!AppFeatures.USE_FIRST_SIGN_IN_PROMPT) {
            return
        }
        // When the callback receives true, it returns before building the dialog, so no fragment
        // is created in that state.
        RxJavaUtils.runOnUiThreadAfterResumed(activity, Consumer<Boolean> { statePaused ->
            if (statePaused) {
                return@Consumer
            }
            val config = DialogConfig(activity,
                    titleRes = R.string.Home_Dialog_AddDevice_Title,
                    message = activity.getString(R.string.Home_Dialog_AddDevice_Content, activity.getString(R.string.app_name)))
            // Cancel has no listener, so it only closes the dialog. Purchase opens the device
            // purchase page with the source string "first-reg-in-app", and the third button starts
            // the add-device flow.
            NVDialogFragment.create(config)
                    .addButton(textRes = R.string.Home_Dialog_AddDevice_BtnCancel)
                    .addButton(textRes = R.string.Home_Dialog_AddDevice_BtnPurchase,
                            listener = { _, _, _ ->
                                WebViewUtils.buyDevice(activity, "first-reg-in-app")
                            }
                    )
                    .addButton(textRes = R.string.Home_Dialog_AddDevice_BtnAddDevice,
                            listener = { _, _, _ ->
                                AppUtils.startAddDeviceFlow(activity)
                            }
                    )
                    .show(activity, "add_device_to_start_using")
        })
    }

    @JvmStatic
    fun showAppNotCompatibleDialog(activity: BaseActivity) {
        val config = DialogConfig(activity,
                contentRes = R.string.Home_Dialog_AppCompatible_Content)
        NVDialogFragment.create(config)
                .addButton(textRes = R.string.Home_Dialog_AppCompatible_Positive)
                .show(activity, "app-not-compatible")
    }

    @JvmStatic
    fun logout(activity: BaseActivity?) {
        // A null activity makes the whole call a no-op, because the block never runs.
        activity?.run {
            val config = DialogConfig(activity,
                    titleRes = R.string.Drawer_Text_Logout,
                    contentRes = R.string.Drawer_Dialog_LogoutContent)
            NVDialogFragment.create(config)
                    .addButton(textRes = R.string.dialog_cancel)
                    .addButton(textRes = R.string.form_confirm,
                            listener = { _, _, _ ->
                                FirebaseUtils.logEventClick(activity, "account", "logout", "logout", "account")
                                logoutRequest(activity)
                            }
                    )
                    .show(activity, "logout")
        }
    }

    private fun logoutRequest(activity: BaseActivity): Disposable {

        // Back press and outside touch are both disabled, so this dialog closes only from the
        // success or error consumer below.
        val persistentMsgFragment = NVDialogFragment
                .newProgressDialog(activity)
                .canceledOnBackPressed(false)
                .canceledOnTouchOutside(false)
        persistentMsgFragment.show(activity, "logout-dialog")

        return RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            // This runs inside the Callable given to subscribeOnIO. Its true result is ignored by
            // the success consumer.
            val manager = NvManagers.checkIfUpdate(activity)
            manager.account().logout(null)
            return@Callable true
        },
                Consumer {
                    persistentMsgFragment.dismiss(activity)
                    // The local session is cleared only after the logout call succeeds. On failure
                    // the user stays signed in and only sees the handled error.
                    logoutActivity(activity)
                },
                Consumer { e ->
                    persistentMsgFragment.dismiss(activity)
                    ExceptionUtils.handle(activity, e)
                }
        )
    }

    private fun logoutActivity(activity: BaseActivity) {
        // The user component is cleared before the jump to login, so the next screen starts
        // without the old user's state.
        NVApplication.get(activity).clearUserComponent()
        OEMUtils.jumpToLoginAndClearTask(activity)
    }
}
