/*
 * Every public overload hands its text and duration to show, which returns early when either the
 * context or the text is null. The resource overloads look up the string only through
 * context?.getString, so a null context skips the lookup and nothing is shown.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short and long toasts from a text or a string resource; nothing is shown without a context.
 */
object ToastUtils {

    @JvmStatic
    fun shortToast(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun shortToast(context: Context?, @StringRes textId: Int) = show(context, context?.getString(textId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun longToast(context: Context?, text: CharSequence?) = show(context, text, Toast.LENGTH_LONG)

    @JvmStatic
    fun longToast(context: Context?, @StringRes textId: Int) = show(context, context?.getString(textId), Toast.LENGTH_LONG)

    private fun show(context: Context?, text: CharSequence?, duration: Int) {
        if (context == null || text == null) {
            return
        }
        Toast.makeText(context, text, duration).show()
    }
}
