/*
 * Zendesk-branded support activity that colours the status bar with the Zendesk title background
 * and keeps the Zendesk locale in step with configuration changes. Each of the three
 * setContentView overloads calls super first and then applies the status bar colour. A shared flag
 * makes sure the colour is applied only on the first of these calls, whichever overload it is.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melsatra.android.statusbar.deprecated.StatusBarCompat
import com.melsatra.mynetvue4.utils.ZendeskUtils

class ZenDeskSupportActivity : SupportActivity() {

    /**
     * True until the first setContentView call applies the colour; it is never set back to true.
     */
    private var hasNotSetStatusBarColor = true

    /**
     * Resolves the colour resource to an int each time it is called.
     */
    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, ZendeskUtils.TITLE_BACKGROUND_COLOR)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the Zendesk locale from the new configuration after the superclass has handled
        // the change.
        ZendeskUtils.setLocale(this, newConfig.locale)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this as Activity, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this as Activity, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this as Activity, getStatusBarColor())
            hasNotSetStatusBarColor = false
        }
    }

    private fun configStatusBar(activity: Activity, @ColorInt statusBarColor: Int) {
        StatusBarCompat.setStatusBarColor(activity, statusBarColor)
    }
}
