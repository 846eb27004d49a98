package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.RenviZaXQualifier;
import com.melsatra.mynetvue4.di.scope.RenviZaXScope;

import dagger.Provides;

/**
 * Exposes its scope name as a qualified String bound once per RenviZaXScope.
 */
@dagger.Module
public class RenviZaXModule {

    private final String scopeName;

    public RenviZaXModule(String scopeName) {
        this.scopeName = scopeName;
    }

    /**
     * Without the qualifier this String would clash with other unqualified String bindings.
     */
    @RenviZaXQualifier
    @RenviZaXScope
    @Provides
    String getScopeName() {
        return scopeName;
    }
}
