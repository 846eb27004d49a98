package com.melsatra.android.router

import android.app.Application
import android.net.Uri

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /**
     * Must run before with or inject is called, because both go through ARouter.getInstance().
     */
    @JvmStatic fun init(application : Application) {
        // ARouter finds its route tables by scanning the app's dex, which a JVM host has not: they
        // are registered by name first, as the arouter-register plugin does in loadRouterMap.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        ROUTE_TABLES.filter { runCatching { Class.forName(it) }.isSuccess }.forEach { register.invoke(null, it) }
        ARouter.init(application)
    }

    private val ROUTE_TABLES = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$adddevice", "Root\$\$app", "Providers\$\$app")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }

    /**
     * Returns a Postcard that has not been navigated yet. The caller adds extras and then triggers
     * navigation.
     */
    @JvmStatic fun with(path : String) : Postcard {
        return ARouter.getInstance().build(path)
    }

    @JvmStatic fun with(uri: Uri): Postcard {
        return ARouter.getInstance().build(uri)
    }

    /**
     * Fills fields in obj from the extras of the Postcard that opened it.
     */
    @JvmStatic fun inject(obj : Any) {
        ARouter.getInstance().inject(obj)
    }
}
