/*
 * Abstract application base that keeps the superclass startup unchanged and makes
 * afterEnvInitialized and bindPush do nothing, so subclasses override only what they need.
 */
package com.melsatra.mynetvue4.base;

import com.melsatra.android.app.NvApplicationTpl;

public abstract class NVApplicationImpl extends NvApplicationTpl {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void afterEnvInitialized() {

    }

    @Override
    public void bindPush() {

    }
}
