/*
 * Downloads the advertisement activity list and stores it in preferences. This happens either as a
 * sync task, through `doSynchronize`, or from a confirmation dialog that shows progress and
 * refreshes the home screen afterwards. Both paths share `updateActivities`, which does the
 * request and the save.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.app.Activity
import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetActivitiesRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import java.util.Locale

import org.slf4j.LoggerFactory

class NvSyncActivities : BaseNvDataSyncTask(16000) {
    companion object {
        private val LOG = LoggerFactory.getLogger(NvSyncActivities::class.java.simpleName)

        /**
         * Asks the account manager for the `AD` group. Country and language come from the default
         * locale, lowercased, so `en_US` sends country `us` and locale `en`. The response is
         * logged and saved with `setAdDeviceList`. API failures propagate as `NVAPIException`.
         */
        @Throws(NVAPIException::class)
        fun updateActivities(context: Context) {
            val activities = NvManagers.checkIfUpdate(context)
                .account()
                .getActivities(
                    NVLocalWebGetActivitiesRequest()
                        .withCountryCode(Locale.getDefault().country.lowercase(Locale.getDefault()))
                        .withLocale(Locale.getDefault().language.lowercase(Locale.getDefault()))
                        .withGroup(NVLocalWebGetActivitiesRequest.Group.AD)
                )
            LOG.info("update home advertisement: {}", activities)
            PreferencesUtils.setAdDeviceList(context, activities)
        }

        /**
         * Cancel only closes the dialog. Confirm runs `updateActivities` through
         * `RxJavaUtils.subscribeOnIO`, with three callbacks. On subscribe, it shows a progress
         * dialog. On success, it dismisses the progress dialog, calls `onDataChanged`, and
         * restarts the home screen with a list refresh. On error, it dismisses the progress dialog
         * and logs the failure.
         */
        @JvmStatic
        fun updateActivitiesAndShow(context: Context, autoFinish : Boolean = false, onDataChanged : (() -> Unit)? = null) {
            NVDialogFragment.create(
                    DialogConfig(context,
                            titleRes = R.string.pref_advertise_update_dialog_title,
                            contentRes = R.string.pref_advertise_update_dialog_content)
            )
                    .addButton(textRes = R.string.Common_Navigation_Text_Cancel)
                    .addButton(textRes = R.string.Common_Navigation_Text_Confirm, listener = { _, _, _ ->
                        val loading = NVDialogFragment.newProgressDialog(context)
                        RxJavaUtils.subscribeOnIO(Callable {
                            updateActivities(context)
                        }, Consumer<Disposable> {
                            loading.show(context, "loading")
                        }, Consumer<Unit> {
                            loading.dismiss(context)
                            onDataChanged?.invoke()
                            HomeActivityBase.startWithListRefresh(context, true)
                            // `autoFinish` has no effect unless the context is an `Activity`.
                            if (context is Activity && autoFinish) context.finish()
                        }, Consumer<Throwable> {
                            loading.dismiss(context)
                            val stackTraceAsString = Throwables.getStackTraceAsString(it)
                            LOG.error(stackTraceAsString)
                            // The toast shows the whole stack trace, not a short message.
                            ToastUtils.longToast(context, stackTraceAsString)
                        })
                    })
                    .show(context, "update-activities")
        }
    }

    /**
     * Returns true even when the context is null, because `let` then skips the update. Any
     * exception from the request is logged and turns into false.
     */
    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        LOG.info("start sync home advertisements")
        try {
            dataSet.context?.let { updateActivities(it) }
            return true
        } catch (e : Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return false
    }
}
