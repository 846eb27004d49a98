/*
 * Holds one scope name fixed at construction and offers it to Dagger as a @HistoryQualifier String
 * within @HistoryScope.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.HistoryQualifier;
import com.melsatra.mynetvue4.di.scope.HistoryScope;

import dagger.Provides;

@dagger.Module
public class HistoryModule {
    private final String scopeName;
    public HistoryModule(String scopeName) {
        this.scopeName = scopeName;
    }
    @HistoryQualifier
    @HistoryScope
    @Provides
    String getScopeName() {
        return this.scopeName;
    }
}
