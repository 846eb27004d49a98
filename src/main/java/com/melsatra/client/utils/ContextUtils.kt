/*
 * Looks up system services and walks a Context's wrapper chain to find the Activity behind a View
 * or a Context.
 */
package com.melsatra.client.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object ContextUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getSystemService(context: Context, serviceName: String): T {
        // Only "wifi" is fetched from the application context; the cast to T is unchecked, so a
        // wrong T fails where the caller uses the result.
        return if (listOf("wifi").contains(serviceName)) {
            context.applicationContext.getSystemService(serviceName) as T
        } else {
            context.getSystemService(serviceName) as T
        }
    }

    /**
     * ContextUtils.getContextCompat(activity) 尝试根据不同版本的SDK获取Context对应的Activity本身。
     */

    @JvmStatic
    fun getContextCompat(view: View?): Context? = view?.context?.let{ getContextCompat(it) }

    @JvmStatic
    fun getContextCompat(context: Context): Context {
        // Both branches end in the same unwrapping walk; from Lollipop on, an Activity is returned
        // without entering the walk.
        return if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            getUnwrappedContext(context)
        } else {
            (context as? Activity) ?: getUnwrappedContext(context)
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    @Throws(IllegalStateException::class)
    private fun getUnwrappedContext(ctx: Context): Context {
        val targetClazz = ctx::class.java.name
        var context: Context = ctx
        // Follows baseContext until it finds an Activity; reaching a context that is not a
        // ContextWrapper throws, naming the class that was passed in.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
            LoggerFactory.getLogger("ContextUtils").debug("---:{}", context.javaClass.name)
        }
        throw IllegalStateException(String.format("The %s's Context is not an Activity.", targetClazz))
    }
}
