/*
 * Fills a preference activity's injected fields by handing each dependency to the injector of a
 * base class: user manager, then media module, then device setting module.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency; get() is called again on each injectMembers call, so whether
 * instances are shared depends on the providers passed in.
 */
public final class PreferenceActivityTpl_MembersInjector<P extends INvPreference> implements MembersInjector<PreferenceActivityTpl<P>> {
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<MediaModule>          mediaModuleProvider;
    private final Provider<DeviceSettingModule>  deviceSettingModuleProvider;

    public PreferenceActivityTpl_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider) {

        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    }

    /**
     * Static factory equivalent to the constructor, letting the type parameter be inferred at the
     * call site.
     */
    public static <P extends INvPreference> MembersInjector<PreferenceActivityTpl<P>> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        return new PreferenceActivityTpl_MembersInjector<>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
    }

    @Override
    public void injectMembers(PreferenceActivityTpl<P> instance) {
        // Each static helper writes one field declared in a base class; PreferenceActivityTpl's
        // own mModel and mPresenter are not injected but set in onCreate.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    }
}
