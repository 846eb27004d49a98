package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.MotionCallQualifier;
import com.melsatra.mynetvue4.di.scope.MotionCallScope;

import dagger.Provides;

/**
 * Exposes its scope name as a qualified String bound once per MotionCallScope.
 */
@dagger.Module
public class MotionCallModule {
    private final String scopeName;

    public MotionCallModule(String scopeName) {
        this.scopeName = scopeName;
    }

    /**
     * The qualifier keeps this String apart from other String bindings, such as the RenviZaX,
     * Payment and User ones.
     */
    @MotionCallQualifier
    @MotionCallScope
    @Provides
    String getScopeName() {
        return scopeName;
    }
}
