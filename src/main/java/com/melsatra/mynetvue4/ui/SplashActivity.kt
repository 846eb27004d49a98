/*
 * Launch screen that waits on a background thread until the application reports it is initialized,
 * then routes to home, the guide or login. Navigation only happens while the activity is resumed.
 * If setup finishes while the activity is paused, a flag is set and onResume performs the step
 * later. That flag is saved with instance state and read back through the extras parser, so a
 * recreated activity still continues.
 */
package com.melsatra.mynetvue4.ui

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.FirebaseRemoteConfigUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

class SplashActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            IntentBuilder(context, SplashActivity::class.java).start(context)
        }
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        // Restores the deferred-navigation flag written by onSaveInstanceState.
        hasIgnoredNextStepAfterEnvChecked = parser.anyBoolean()
        LOG.debug("ignored:$hasIgnoredNextStepAfterEnvChecked")
    }

    /**
     * True when setup finished while the activity was not resumed, which tells onResume to call
     * next.
     */
    private var hasIgnoredNextStepAfterEnvChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxJavaUtils.subscribeOnIO(Callable {
            val tic = System.currentTimeMillis()
            val app: NVApplication = application as NVApplication
            // Polls once per second with no time limit. For example, setup that finishes after 2.5
            // s is seen on the third check, about 3000 ms in.
            while(!app.hasInitialized()) {
                LOG.info("wait till app env setup...")
                Thread.sleep(1000)
            }
            LOG.warn("app env setup completely: cost:{} ms", System.currentTimeMillis() - tic)
            return@Callable true
        }, Consumer {
            FirebaseRemoteConfigUtils.init(this)
            PreferencesUtils.setRingCallNotPlaying(this)
            // Navigating while paused would start screens behind the user, so the step is deferred
            // instead.
            if (isActivityResumed()) {
                next()
            } else {
                hasIgnoredNextStepAfterEnvChecked = true
            }
        }, Consumer { e ->
            LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            // Errors skip the login check and go straight to startApp, which does nothing unless
            // the activity is resumed.
            startApp()
        })
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        // Keeps the deferred flag across recreation.
        super.onSaveInstanceState(stateSaver.anyBoolean(hasIgnoredNextStepAfterEnvChecked))
    }

    override fun onResume() {
        super.onResume()
        LOG.debug("ignored:$hasIgnoredNextStepAfterEnvChecked")
        if (hasIgnoredNextStepAfterEnvChecked) {
            next()
        }
    }

    private fun next() {
        val context: Context = this
        val hasLoggedIn = NVApplication.get(context).hasLoggedIn()
        LOG.info("hasLoggedIn:$hasLoggedIn, resumed:${isActivityResumed()}, ignored:${hasIgnoredNextStepAfterEnvChecked}")
        if (hasLoggedIn) {
            startApp()
            return
        }
        // Users who are not logged in see the guide only when it is supported and the preference
        // says it is visible. Otherwise they go to login.
        if (OEMUtils.supportGuidePage() && PreferencesUtils.isGuidePageVisible(context)) {
            GuideActivity.start(context, false)
        } else {
            OEMUtils.jumpToLogin(context)
        }
    }

    private fun startApp() {
        // Returns early so that nothing is launched from a background state.
        if (!isActivityResumed()) {
            return
        }
        val context: Context = this
        NotificationUtils.clearAll(context)
        val supportGuidingPage: Boolean = OEMUtils.supportGuidePage()
        val guidingPageVisible: Boolean = PreferencesUtils.isGuidePageVisible(context)
        LOG.debug("supportGuidingPage: $supportGuidingPage, guidingPageVisible:$guidingPageVisible")
        if (supportGuidingPage && guidingPageVisible) {
            // Passes true so the guide's button leads to home rather than login.
            GuideActivity.start(context, true)
        } else {
            HomeActivityBase.start(context)
        }
    }
}
