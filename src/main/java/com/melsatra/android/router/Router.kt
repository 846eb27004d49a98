package com.melsatra.android.router

import android.app.Application
import android.net.Uri

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /**
     * Must run before with or inject is called, because both go through ARouter.getInstance().
     */
    @JvmStatic fun init(application : Application) {
        ARouter.init(application)
    }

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
