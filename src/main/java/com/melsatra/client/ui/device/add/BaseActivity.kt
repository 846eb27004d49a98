/*
 * Base for the add-device screens that colors the status bar like the title bar and turns the
 * scalpel layout option off.
 */
package com.melsatra.client.ui.device.add

import android.content.Context

import androidx.core.content.ContextCompat

import com.melsatra.android.activity.BaseCommonActivity

open class BaseActivity : BaseCommonActivity() {
    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.NV_18_TitleBar_Bg)
    }

    override fun isScalpelLayoutEnabled(context: Context): Boolean {
        return false
    }
}
