/*
 * Seeds the drawer model's nickname and username from a credential when constructed, and handles
 * the logout action. The credential and account manager default to those from NvManagers.SERVICE
 * but can be passed in. NVHomeDrawer writes the same model fields again in onResume.
 */
package com.melsatra.mynetvue4.view.drawer

import android.text.TextUtils
import android.view.View
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import io.reactivex.disposables.Disposable
import org.slf4j.LoggerFactory

class NVHomeDrawerPresenter constructor(
        private val nvHomeDrawer: NVHomeDrawer,
        model: NVHomeDrawerModel,
        private val credential: NVUserCredential = NvManagers.SERVICE.key().userCredential,
        private val accountManager: AccountManager = NvManagers.SERVICE.account()) {

    companion object {
        private val LOG = LoggerFactory.getLogger(NVHomeDrawerPresenter::class.java.simpleName)
    }

    private var downloadHeadPortrait: Disposable? = null

    fun cancelTask() {
        RxJavaUtils.unsubscribe(downloadHeadPortrait)
    }

    init {
        val nickField = model.nickname
        val nickName = credential.nickName
        // TextUtils.isEmpty is true for both null and "", so either one gets the placeholder
        // string.
        if (TextUtils.isEmpty(nickName)) {
            nickField.set(nvHomeDrawer.resources.getString(R.string.Drawer_Text_Nickname))
        } else {
            nickField.set(nickName)
        }

        // Unlike NVHomeDrawer.onResume, a null visibleNamePreferEmail is stored as it is rather
        // than turned into an empty string.
        model.username.set(credential.visibleNamePreferEmail)
    }

    fun onLogOut(v: View) {
        // Casts the clicked view's context to BaseActivity. This throws ClassCastException if the
        // view was inflated with any other context.
        HomeActivityDialogUtils.logout(v.context as BaseActivity);
    }

    private fun setUrlHead() {
    }

}
