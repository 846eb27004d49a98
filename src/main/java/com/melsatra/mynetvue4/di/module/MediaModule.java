/*
 * Creates the child modules for a media scope. HistoryModule and DeviceSettingModule are each
 * named from the current time via NvDateTimeUtils.getMills, while PaymentModule takes the
 * @UserQualifier string.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.qualifier.AppQualifier;
import com.melsatra.mynetvue4.di.qualifier.UserQualifier;
import com.melsatra.mynetvue4.di.scope.MediaScope;

import dagger.Provides;

@dagger.Module
public class MediaModule {
    public MediaModule(@AppQualifier NVApplication application, NVKeyManager keyManager, DeviceManager deviceManager) {}
    @MediaScope
    @Provides
    HistoryModule getHistoryModule() {
        // The name comes from System.currentTimeMillis at the moment Dagger first asks for the
        // module within a @MediaScope, so separate media scopes created at different times get
        // names from different timestamps.
        final String name = NvDateTimeUtils.getMills(System.currentTimeMillis());
        return new HistoryModule(name);
    }
    @MediaScope
    @Provides
    DeviceSettingModule getDeviceSettingModule() {
        final String name = NvDateTimeUtils.getMills(System.currentTimeMillis());
        return new DeviceSettingModule(name);
    }
    @MediaScope
    @Provides
    PaymentModule getPaymentComponent(@UserQualifier String scopedName) { return new PaymentModule(scopedName);}
}
