package com.melsatra.android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View

import org.slf4j.LoggerFactory

object ContextUtils {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceName: String): T {
        // Wi-Fi service comes from the application context so it is not tied to the lifetime of an
        // Activity context.
        val service = if (serviceName in listOf(Context.WIFI_SERVICE))
            context.applicationContext.getSystemService(serviceName)
        else context.getSystemService(serviceName)
        // Unchecked cast; a wrong T fails only where the result is used, and a null service is
        // returned as null.
        return service as T
    }

    @JvmStatic
    fun getContextCompat(view: View): Context {
        return getContextCompat(view.context)
    }

    @JvmStatic
    fun getContextCompat(context: Context): Context {
        // Below Lollipop the wrapper chain is always walked; from Lollipop on an Activity is
        // returned as is and anything else is unwrapped. Both paths throw when no Activity is
        // reachable.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getUnwrappedContext(context)
        } else (context as? Activity) ?: getUnwrappedContext(context)
    }

    // 沿ContextWrapper链向下查找Activity，找不到则抛出异常
    private fun getUnwrappedContext(ctx: Context): Context {
        val originalContext = ctx.javaClass.name
        var context = ctx
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.getBaseContext()
            LoggerFactory.getLogger("ContextUtils").debug("---:{}", context.javaClass.name)
        }
        // Reached when a non-wrapper base context turns up before any Activity, such as the
        // application context.
        throw IllegalStateException(
            String.format(
                "The %s's Context is not an Activity.",
                originalContext
            )
        )
    }
}
