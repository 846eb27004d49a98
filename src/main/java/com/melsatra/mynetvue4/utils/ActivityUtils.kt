/*
 * Helpers that set an activity's content view, with or without data binding, and map a flag to a
 * view visibility.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object ActivityUtils {
    /**
     * 在Activity中绑定XML布局的小工具
     */
    @JvmStatic
    @JvmOverloads
    fun <T : ViewDataBinding> bindContentView(
        activity: Activity,
        layoutId: Int,
        removeBg: Boolean = true,
        then: ((T) -> Unit)? = null,
    ): T = DataBindingUtil.setContentView<T>(activity, layoutId).apply {
        // The window background drawable is cleared by default; pass removeBg=false to keep it.
        if (removeBg) {
            activity.window.setBackgroundDrawable(null)
        }
        // then runs after setContentView and receives the binding before it is returned.
        then?.invoke(this)
    }

    @JvmStatic
    fun setContentViewWithoutBinding(activity: Activity, layoutId: Int) {
        activity.setContentView(layoutId)
        activity.window.setBackgroundDrawable(null)
    }

    /**
     * false maps to GONE, not INVISIBLE, so a hidden view takes no layout space.
     */
    fun getVisibilityInt(visible: Boolean) =
        if (visible) View.VISIBLE else View.GONE
}
