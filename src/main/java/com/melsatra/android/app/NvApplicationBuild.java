/*
 * Base application that requires subclasses to take a created OkHttp interceptor and lets them
 * override getPicassoConfig, which returns null here.
 */
package com.melsatra.android.app;

import android.app.Application;

import com.melsatra.android.utils.NvPicassoConfig;

import okhttp3.Interceptor;

public abstract class NvApplicationBuild extends Application {
    private static final String TAG = "SampleDebugApplication";

    protected abstract void onInterceptorCreated(Interceptor interceptor);

    protected NvPicassoConfig getPicassoConfig() {
        return null;
    }
}
