/*
 * Checks a server-supplied client version against the installed build and shows an upgrade dialog
 * when a newer one exists. checkNewClientVersion fetches the version on an IO thread, keyed by the
 * lowercased country of the activity's locale, then hands it on the main thread to
 * checkIfShowDialog with startFromBackground true. checkIfShowDialog compares version codes,
 * stores or clears the pending version on the application object, and decides whether the dialog
 * appears. The dialog cannot be cancelled by back or outside touch, and its buttons open the store
 * page, open the official download link, or dismiss.
 */
package com.melsatra.mynetvue4.ui.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object ClientUpdateHelper {
    private val LOGGER = LoggerFactory.getLogger(ClientUpdateHelper::class.java.simpleName)

    /**
     * Re-checks the version kept on the application; since startFromBackground is passed by the
     * caller, a false value lets only HIGH-level updates show a dialog.
     */
    fun checkIfShowDialog(activity: BaseActivity?, startFromBackground: Boolean) {
        if (activity == null) {
            return
        }
        checkIfShowDialog(activity, NVApplication.get(activity).newClientVersion, startFromBackground)
    }

    fun checkIfShowDialog(activity: BaseActivity?, version: NVClientVersion?, startFromBackground: Boolean) {
        if (activity == null || version == null) {
            return
        }
        // Example: installed code 120 and server vcode 120 means nothing newer, so the stored
        // record is cleared; vcode 121 continues.
        if (version.vcode <= AndroidUtils.getAppVersionCode(activity)) {
            // 没有新版本，清空记录
            NVApplication.get(activity as Context).newClientVersion = null
            return
        }

        // Non-HIGH updates are shown only when startFromBackground is true, as
        // checkNewClientVersion always passes.
        if (version.level == NVClientVersion.UPDATE_LEVEL.HIGH || startFromBackground) {
            val dialog = getUpgradeDialog(activity, version)
            // Non-LOW versions stay stored so the application-backed overload can show them again
            // later; LOW versions are cleared, so they appear only on a fresh fetch.
            val updateClientVersion = version.level != NVClientVersion.UPDATE_LEVEL.LOW
            // 低优先级的更新不记录新版本号
            NVApplication.get(activity as Context).newClientVersion = if (updateClientVersion) version else null
            dialog.show(activity, "new_client_version")
        }
    }

    private fun getUpgradeDialog(context: BaseActivity, version: NVClientVersion): NVDialogFragment {
        return NVDialogFragment.create(DialogConfig(context = context,
                layoutRes = R.layout.dialog_new_client_version,
                styleId = R.style.CommonFullScreenDialogStyle,
                cancelable = false,
                canceledOnTouchOutside = false,
                onViewBinding = { dialog, vb ->
                    val dialogBinding = vb as DialogNewClientVersionBinding

                    dialogBinding.titleTv.text = getNewVersionTitle(context, version)
                    dialogBinding.tips.text = getNewVersionContent(context, version)
                    if (AppFeatures.USE_MULTI_UPGRADE_CHANNELS) {
                        // Extra channels enabled: the store button and its separator are visible
                        // alongside the official-link button.
                        dialogBinding.split01.visibility = View.VISIBLE
                        dialogBinding.btnUpdateWithMarket.visibility = View.VISIBLE
                    } else {
                        // Gplay处理
                        dialogBinding.split01.visibility = View.GONE
                        // Without extra channels only the official-link button remains, relabelled
                        // with the download string.
                        dialogBinding.btnUpdateWithMarket.visibility = View.GONE
                        dialogBinding.btnUpdateWithOfficialUrl.setText(R.string.more_update_download)
                    }
                    dialogBinding.btnUpdateWithMarket.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View) {
                            upgradeClientWithGooglePlay(context)
                        }
                    })
                    dialogBinding.btnUpdateWithOfficialUrl.setOnClickListener {
                        // The server URL is read at click time; an empty one falls back to the
                        // default download URL resource.
                        upgradeClientWithOfficialUrl(context, getOfficialApkLink(version), getOfficialApkLinkDefault(context))
                    }
                    dialogBinding.btnUpgradeLater.setOnClickListener(object : ClickDelegate() {
                        // The dialog has no cancel path, so this is its only dismiss; the button
                        // is hidden for HIGH updates.
                        override fun performClick(v: View) {
                            dialog.dismiss()
                        }
                    })
                    dialogBinding.setUpgradeLaterBtnVisible(version.level != NVClientVersion.UPDATE_LEVEL.HIGH)

                }))

    }

    private fun upgradeClientWithOfficialUrl(activity: Context, appUrl: String, defaultUrl: String) {
        // TextUtils.isEmpty treats empty as missing, so an empty server URL uses defaultUrl.
        val uri = if (!TextUtils.isEmpty(appUrl)) {
            Uri.parse(appUrl)
        } else {
            Uri.parse(defaultUrl)
        }
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun upgradeClientWithGooglePlay(activity: Context) {
        try {
            // Targets this app's own package through the market scheme; if launching throws, the
            // error is logged and a toast is shown instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: Exception) {
            ClientUpdateHelper.LOGGER.error(Throwables.getStackTraceAsString(e))
            Toast.makeText(activity, R.string.more_gplay_available, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun checkNewClientVersion(activity: BaseActivity): Disposable {
        return Observable.fromCallable {
            // Only the locale's country is sent, lowercased, e.g. country "US" becomes "us".
            val locale = activity.resources.configuration.locale
            val country = locale.country
            NVRestFactory.getRestClient().getClientUpdate(country.lowercase(Locale.getDefault())).clientVersion
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Passing true means any newer version, whatever its level, shows the dialog.
                checkIfShowDialog(activity, it, true)
            }, {
                // NVAPIException failures are dropped silently; other errors are logged with their
                // stack trace.
                if (it !is NVAPIException)
                    ClientUpdateHelper.LOGGER.error(Throwables.getStackTraceAsString(it))
            })
    }

    /**
     * Example: vname "2.1" and vcode 21 give the prefix string followed by "2.1(21)".
     */
    private fun getNewVersionTitle(context: Context, version: NVClientVersion) = context.getString(R.string.n_version_str) + version.vname + "(" + version.vcode + ")"

    private fun getNewVersionContent(context: Context, version: NVClientVersion): String = version.note

    private fun getOfficialApkLink(version: NVClientVersion): String = version.url

    private fun getOfficialApkLinkDefault(context: Context): String = context.getString(R.string.more_app_down_url)

}
