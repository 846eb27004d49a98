/*
 * Provides a base for activities that need a signed-in user's dependency scope. After app-level
 * injection, it hands the user component to subclasses through onUserComponentBuilt only if
 * isUserScopeExpired passes. isUserScopeExpired gates both that callback and the update check in
 * onResume, and redirects away when the scope is not usable. isStartedFromBackground is set from
 * outside through setStartFromBackground, read once by the update check on resume, and reset on
 * pause.
 */
package com.melsatra.mynetvue4.di.base

import android.content.Context
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.SplashActivity
import com.melsatra.mynetvue4.ui.update.ClientUpdateHelper
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import javax.inject.Inject

abstract class BaseUserActivity : BaseActivity() {
    /**
     * Stays null until component.inject runs in onAppComponentBuilt; isUserScopeExpired treats
     * null as a reason to restart from the splash screen.
     */
    @JvmField @Inject var userManager: UserComponentManager? = null
    private var tipsDialog: NVDialogFragment? = null
    /**
     * Holds only for the resume that follows setStartFromBackground, because onPause resets it to
     * false.
     */
    private var isStartedFromBackground = false

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        // Injection must come before the scope check, which reads userManager.
        component.inject(this)
        // On an expired scope the subclass never gets onUserComponentBuilt; a null user component
        // also skips it without any log.
        if (isUserScopeExpired()) return
        userManager?.component?.let { userComponent ->
            onUserComponentBuilt(userComponent, parser)
        }
    }

    @Throws(Exception::class)
    open fun onInstanceStateReadable(parser: ExtrasParser) {
    }

    @Throws(Exception::class)
    protected abstract fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser)

    override fun onResume() {
        super.onResume()
        // Skips the update dialog while the activity is being redirected or finished.
        if(isUserScopeExpired()) return
        ClientUpdateHelper.checkIfShowDialog(this, isStartedFromBackground)
    }

    /**
     * Checks run in order and return true at the first failure: the app is not initialized, so
     * finish; there is no manager, so open the splash screen and finish; the user is not scoped,
     * so jump to login without finishing this activity.
     */
    fun isUserScopeExpired(): Boolean {
        val context: Context = this
        if (!NVApplication.get(context).hasInitialized()) {
            LOG.error("auto destroy self if resume before app finished initialization!!!")
            finish()
            return true
        }
        if (userManager == null) {
            LOG.error("should reload env: userManager:null")
            SplashActivity.start(context)
            finish()
            return true
        }
        if (!userManager!!.isUserScoped(context)) {
            LOG.error("Should go to login page!")
            OEMUtils.jumpToLogin(context)
            return true
        }
        return false
    }

    fun setStartFromBackground(startedFromBackground: Boolean) {
        isStartedFromBackground = startedFromBackground
    }

    private fun checkIfShowAgreementDialog() {
        if (userManager != null && userManager!!.keyManager != null
                && AppFeatures.USE_TERMS_OF_SERVICE_DIALOG) {
            val account = userManager!!.keyManager!!.userName
            if (!PreferencesUtils.isAgreementVisible(this, account)) {
                return
            }
            tipsDialog = DialogUtils.showAgreementTipsAfterSingedIn(this, account) { showNotAgreeDialogTips() }
        }
    }

    private fun showNotAgreeDialogTips() {
        NVDialogFragment.create(this, R.string.Agreement_Dialog_Title, R.string.Agreement_Dialog_Content).show(this, " disagree")
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any agreement tips dialog shown earlier, so it does not outlive the paused
        // screen.
        if (tipsDialog != null) {
            tipsDialog!!.dismiss(this)
        }
        isStartedFromBackground = false
    }

    protected val accountManager: AccountManager
        /**
         * Looked up through NvManagers on every read; the value is not cached.
         */
        protected get() = NvManagers.checkIfUpdate(this).account()
}
