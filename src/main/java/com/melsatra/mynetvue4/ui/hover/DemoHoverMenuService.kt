/*
 * Runs a foreground service that builds a floating hover menu with three tabs: app launcher,
 * settings and app state. The service goes to the foreground in onCreate. When the hover library
 * launches its view, createHoverMenu builds every tab's content from the themed context that
 * getContextForHoverMenu returns, and the view then starts collapsed. showFloatingMenu starts the
 * service from any non-null context.
 */
package com.melsatra.mynetvue4.ui.hover

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import com.google.common.base.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContent
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateContent
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateTracker
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContent
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu
import io.mattcarroll.hover.HoverView
import io.mattcarroll.hover.HoverViewController
import io.mattcarroll.hover.window.HoverMenuService
import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * [HoverMenuService] that displays a [HoverMenu] for an Android app.
 */
class DemoHoverMenuService
/**
 * Creates a [DemoHoverMenuService].
 */
    : HoverMenuService() {
    private val LOG: Logger = LoggerFactory.getLogger(DemoHoverMenuService::class.java.simpleName)
    private var mDemoHoverMenu: DemoHoverMenu? = null

    override fun onCreate() {
        super.onCreate()

        // Moves the service to the foreground under the general notification channel before any
        // menu is built.
        NotificationUtils.startForeground(this, NvNotificationChannel.GENERAL)
    }

    override fun getContextForHoverMenu(): Context {
        // Tell Android that we want hover menu items to show up using our app's theme.
        return ContextThemeWrapper(this, R.style.AppTheme)
    }

    override fun onHoverMenuLaunched(intent: Intent, hoverView: HoverView) {
        // Construct the hover menu.
        hoverView.setMenu(createHoverMenu(hoverView))

        hoverView.collapse()
    }

    private fun createHoverMenu(controller: HoverViewController): HoverMenu {
        // Each read of this property creates a new ContextThemeWrapper, so it is read once here
        // and that one context is shared by all tab contents.
        val context = contextForHoverMenu
        val accentColor: Int = context.resources.getColor(R.color.hover_accent)
        val baseColor: Int = context.resources.getColor(R.color.hover_base)
        // Throws ClassCastException if the application object is not an NVApplication.
        val application = context.applicationContext as NVApplication
        val appStateTracker = AppStateTracker(application)
        val appLauncherContent = AppLauncherContent(context, controller)
        val settingsContent = NVSettingsHoverContent(context, controller)
        val appStateContent = AppStateContent(context, appStateTracker, accentColor, baseColor)

        // LinkedHashMap keeps insertion order, so the menu gets its tabs as logo, settings, then
        // app state; SELECT_COLOR_ID is never added.
        val contents: MutableMap<HoverTab, Content> = LinkedHashMap()
        contents.put(HoverTab.NV_APP_LOGO, appLauncherContent)
        contents.put(HoverTab.NV_SETTINGS, settingsContent)
        contents.put(HoverTab.APP_STATE_ID, appStateContent)

        val title: String = context.getString(R.string.app_name)
        // An IOException from building the menu is logged and rethrown unchecked, so the menu
        // launch fails.
        try {
            mDemoHoverMenu = DemoHoverMenu(context, title, accentColor, baseColor, contents)
        } catch (e: IOException) {
            LOG.error(Throwables.getStackTraceAsString(e))
            throw RuntimeException(e)
        }

        // The field is non-null here because the assignment above either completed or threw.
        return mDemoHoverMenu!!
    }

    companion object {
        private const val REQUEST_CODE_HOVER_PERMISSION = 1000


        @JvmStatic
        fun showFloatingMenu(context: Context?) {
            // With a null context no service is started.
            if (context != null) {
                IntentBuilder(context, DemoHoverMenuService::class.java)
                        .startService(context)
            }
        }
    }
}
