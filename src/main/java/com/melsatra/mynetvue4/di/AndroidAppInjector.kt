/*
 * Sets up app-wide dependency injection, then tracks activities for the rest of the process.
 * `init` builds the Dagger `AppComponent`, injects the application and registers one
 * lifecycle-callbacks object. That object injects every created `BaseActivity` and, through
 * fragment callbacks registered per activity, each `BaseFragment`, all sharing one `ExtrasParser`
 * built from saved state and intent. It also counts started `BaseUserActivity` instances for
 * `hasForegroundActivity`, and registers a `BannedActionReceiver` whose actions are sent by
 * `notifyLogout`, `banPurchased` and `banSendCodeFlow`. Activities created before `init` runs are
 * neither injected nor counted.
 */
package com.melsatra.mynetvue4.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.common.base.Throwables
import com.melsatra.android.app.BannedActionHandler
import com.melsatra.android.app.BannedActionReceiver
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BaseFragment
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.DaggerAppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.error.CrashHandler
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity
import com.melsatra.mynetvue4.utils.OEMUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

object AndroidAppInjector {
    private val LOG = LoggerFactory.getLogger(AndroidAppInjector::class.java.simpleName)

    /**
     * Each call builds a new component and registers another callbacks object, which adds a second
     * receiver and a second counter, so this is meant to run once.
     */
    fun init(context: Context) {
        val application = NVApplication.get(context)
        CrashHandler.init(application)
        DaggerAppComponent.builder()
                .application(application)
                .build()
                .inject(application)

        registerActivityLifecycleCallbacks(application)
    }

    private fun registerActivityLifecycleCallbacks(context: NVApplication) {
        context.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl(context))
    }

    /**
     * True when at least one `BaseUserActivity` sits between onStart and onStop; if no callbacks
     * object is registered (init not run), the count falls back to 0 and the result is false.
     */
    fun hasForegroundActivity(context: Context): Boolean {
        val callbacks = NVApplication.get(context).getRegisteredActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl::class.java)
        return 1 <= (callbacks?.activityCount?.get() ?: 0)
    }

    /**
     * The receiver maps this action to a handler listing only `HomeActivity`.
     */
    fun notifyLogout(context: Context) {
        IntentBuilder(ACTION_USER_LOGOUT).broadcast(context)
    }

    @JvmStatic
    fun banPurchased(context: Context) {
        IntentBuilder(ACTION_PURCHASED).broadcast(context)
    }

    fun banSendCodeFlow(context: Context) {
        IntentBuilder(ACTION_TERMINATE_SEND_CODE_FLOW).broadcast(context)
    }

    /**
     * Any exception is caught and logged with the activity's simple name, so a failed injection
     * leaves the activity running uninjected rather than crashing the lifecycle callback.
     */
    private fun injectToActivity(appComponent: AppComponent, activity: Activity, savedInstanceState: Bundle?) {
        try {
            if (activity is BaseActivity) {
                // The same parser is later handed to every fragment of this activity.
                val parser = ExtrasParser(savedInstanceState, activity.getIntent())
                // State is made readable before `onAppComponentBuilt`, so the injected activity
                // can already rely on it.
                if (activity is BaseUserActivity) {
                    (activity as BaseUserActivity).onInstanceStateReadable(parser)
                }
                activity.onAppComponentBuilt(appComponent, parser)
                // Fragment callbacks are registered only after the activity itself has been
                // injected, and only for a `BaseActivity`.
                registerFragmentLifecycleCallbacks(activity, appComponent, parser)
            }
        } catch (e: Exception) {
            LOG.error(activity.javaClass.simpleName + ": " + Throwables.getStackTraceAsString(e))
        }

    }

    private fun registerFragmentLifecycleCallbacks(activity: Activity, appComponent: AppComponent, parser: ExtrasParser) {
        if (activity !is FragmentActivity) {
            return
        }
        // With the recursive flag `true`, nested child fragments also reach `onFragmentCreated`,
        // so they get the activity's parser rather than one built from their own arguments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
                        injectToFragment(fragment, appComponent, parser, activity.javaClass.simpleName)
                    }
                }, true)
    }

    /**
     * For a `BaseFragment`, a null component throws at `!!`; the catch below then logs it under
     * "Activity.Fragment" naming.
     */
    internal fun injectToFragment(fragment: Fragment, appComponent: AppComponent?, parser: ExtrasParser, activityName: String) {
        try {
            if (fragment is BaseFragment) {
                fragment.onAppComponentBuilt(appComponent!!, parser)
            }
        } catch (e: Exception) {
            LOG.error("$activityName.${fragment.javaClass.simpleName}: ${Throwables.getStackTraceAsString(e)}")
        }

    }

    private class ActivityLifecycleCallbacksImpl(application: NVApplication) : Application.ActivityLifecycleCallbacks {
        /**
         * Moving from A to B starts B (count 2) before A stops (count 1), so the count stays at
         * least 1 inside the app and reaches 0 only when every counted activity is stopped.
         */
        val activityCount = AtomicInteger(0)
        private val actionReceiver: BannedActionReceiver

        /**
         * Binds a dedicated handler for the force-logout action, adds fixed
         * action-to-activity-list handlers, then adds the application's own handlers; the receiver
         * is registered on the application, so it stays registered for the process.
         */
        init {
            actionReceiver = BannedActionReceiver()
                    .bind(
                            "com.melsatra.client.action.FORCE_LOGOUT",
                            BannedActionReceiver.BroadcastActionHandler { context, intent, action ->
                                try {
                                    // The user component is cleared before jumping to login, so
                                    // the login screen starts without the old user's scope.
                                    NVApplication.get(context).clearUserComponent()
                                    OEMUtils.jumpToLoginAndClearTask(context)
                                } catch (e: Exception) {
                                    LOG.error("action:{}, err:{}", action, Throwables.getStackTraceAsString(e))
                                }
                            })
                    .add(
                            BannedActionHandler(ACTION_PURCHASED,
                                    listOf<Class<out Activity>>(
                                            NotPurchasedActivity::class.java,
                                            PlanSelectActivity::class.java,
                                            OrderConfirmActivity::class.java,
                                            SelectPayMethodActivity::class.java)),
                            BannedActionHandler("com.melsatra.action.ACTION_TERMINATE_ADD_DEVICE_FLOW",
                                    AddDeviceUtils.whiteList),
                            BannedActionHandler("com.melsatra.action.ACTION_TERMINATE_WIFI_CONFIG",
                                    listOf<Class<out Activity>>(DeviceOfflineWiFiConfigActivity::class.java)),
                            BannedActionHandler(ACTION_TERMINATE_SEND_CODE_FLOW,
                                    listOf<Class<out Activity>>(
                                            SendCodeActivity::class.java,
                                            AccountInfoInputActivity::class.java,
                                            AccountInfoDisplayActivity::class.java,
                                            LoginWithPasswordActivity::class.java
                                    )),
                            BannedActionHandler(ACTION_USER_LOGOUT,
                                    listOf<Class<out Activity>>(HomeActivity::class.java)))
                    .add(application.bannedActionHandlers)
            // The receiver's filter is taken from whatever actions were bound and added above.
            application.registerReceiver(actionReceiver, actionReceiver!!.filter)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The last activity is recorded before injection, so a failure during injection still
            // has the activity noted.
            CrashHandler.updateLastActivity(activity)
            val component = NVApplication.getAppComponent(activity)
            injectToActivity(component, activity, savedInstanceState)
            // Checking runs after injection, so the activity is fully set up when the receiver
            // inspects it.
            if (actionReceiver != null) {
                actionReceiver.check(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is BaseUserActivity) {
                // A value of 1 means no counted activity was visible before this one, which is
                // treated as starting from background.
                val v = activityCount.incrementAndGet()
                LOG.debug("activityCount=" + v + ", startFromBackground:" + (v == 1))
                activity.setStartFromBackground(v == 1)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity is BaseUserActivity) {
                // Only `BaseUserActivity` instances are decremented, matching the increments in
                // onActivityStarted.
                val count = activityCount.decrementAndGet()
                LOG.debug("activityCount={}", count)
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * These action names are used both for sending broadcasts and for the receiver's handlers.
     */
    private const val ACTION_TERMINATE_SEND_CODE_FLOW = "com.melsatra.action.ACTION_TERMINATE_SEND_CODE_FLOW"

    private const val ACTION_PURCHASED = "com.melsatra.action.ACTION_PURCHASED"

    private const val ACTION_USER_LOGOUT = "com.melsatra.action.ACTION_USER_LOGOUT"
}
