/*
 * Supplies per-scope objects from a name string fixed at construction. It provides the raw name as
 * a @HistoryQualifier String, plus one RenviZaXModule and one MotionCallModule per
 * @DeviceSettingScope, both built from a @UserQualifier string.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.HistoryQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.DeviceSettingScope;
import com.melsatra.mynetvue4.di.scope.HistoryScope;

import dagger.Provides;

@dagger.Module
public class DeviceSettingModule {
    /**
     * Never reassigned. If the constructor receives null, getScopeName fails in its factory's null
     * check.
     */
    private final String scopeName;
    public DeviceSettingModule(String scopeName) {
        this.scopeName = scopeName;
    }
    @HistoryQualifier
    @HistoryScope
    @Provides
    String getScopeName() {
        return this.scopeName;
    }
    @DeviceSettingScope
    @Provides
    RenviZaXModule getRenviZaXModule(@UserQualifier String scopedName) {
        // A new RenviZaXModule is created at most once per @DeviceSettingScope.
        return new RenviZaXModule(scopedName);
    }
    @DeviceSettingScope
    @Provides
    MotionCallModule getMotionCallModule(@UserQualifier String scopedName) {
        return new MotionCallModule(scopedName);
    }
}
