/*
 * Base activity that wraps its context with ViewPump, pins the font scale to 1.0, colors the
 * status bar once, and routes permission checks to one stored callback. onCreate reads the
 * subclass color, and the first setContentView of any overload hands it to StatusBarCompat. A
 * permission check answers the callback at once when the permission is already open; otherwise it
 * leaves the callback for onRequestPermissionsResult to pass to PermissionUtils.
 */
package com.melsatra.android.activity

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melsatra.android.statusbar.deprecated.StatusBarCompat
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.client.utils.Throwables
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseCommonActivity : NvFragmentActivityTpl() {

    private var callback: NvAppPermissionCallback? = null
    private var statusBarColor = 0
    private var hasNotSetStatusBarColor = true

    override fun attachBaseContext(newBase: Context) {
        // If wrapping throws, the error is logged and the unwrapped context is attached, so the
        // activity still starts.
        var base = newBase
        try {
            base = ViewPumpContextWrapper.wrap(base)
        } catch (e: Exception) {
            LOG.error("CalligraphyContextWrapper failed: {}", Throwables.getStackTraceAsString(e))
        }

        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The color is read here, so a setContentView made before super.onCreate would color the
        // bar with 0.
        statusBarColor = getStatusBarColor()
        hideSoftInput()
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // 防止系统字体大小设置对app造成影响
        if (configuration != null && configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(null, null)
        }
        return resources
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.handlePermissionResult(this, requestCode, permissions, grantResults, callback)
    }

    fun checkPermissionGranted(permission: ENvAppPermission?, callback: NvAppPermissionCallback?) {
        checkPermissionGranted(permission, false, callback)
    }

    fun checkPermissionGranted(permission: ENvAppPermission?, gpsRequired: Boolean, callback: NvAppPermissionCallback?) {
        // Only one callback is held, so a newer check replaces one still waiting for the result.
        this.callback = callback
        LOG.info("check-permission:{}, gpsRequired={}", permission, gpsRequired)
        // A null permission throws here. When the permission is already open, the callback is
        // answered and cleared at once.
        if (PermissionUtils.checkPermissionOpen(this, gpsRequired, permission!!)) {
            callback?.run {
                this.onAppPermissionGrantedResult(permission, true)
                // Inside run, this is the callback, so clearing the activity's field needs the
                // qualified this.
                this@BaseCommonActivity.callback = null
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        if (hasNotSetStatusBarColor) {
            configStatusBar(this, statusBarColor)
            hasNotSetStatusBarColor = false
        }
    }

    protected fun configStatusBar(activity: NvActivityTpl?, statusBarColor: Int) {
        StatusBarCompat.setStatusBarColor(activity as Activity?, statusBarColor)
    }

    protected abstract fun getStatusBarColor(): Int

}
