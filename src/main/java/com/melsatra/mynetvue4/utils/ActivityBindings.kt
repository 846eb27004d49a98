package com.melsatra.mynetvue4.utils

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * Sets the activity's content from a data-binding layout and runs [setup] on the binding.
 */
fun <B : ViewDataBinding> Activity.bindContentView(@LayoutRes layoutId: Int, setup: (B.() -> Unit)? = null): B {
    val binding: B = ActivityUtils.bindContentView(this, layoutId)
    // Runs only after the content view is set, so the binding's views already exist.
    setup?.invoke(binding)
    return binding
}

/**
 * The same for callers that name the activity.
 */
fun <B : ViewDataBinding> bindContentView(activity: Activity, @LayoutRes layoutId: Int): B =
        ActivityUtils.bindContentView(activity, layoutId)
