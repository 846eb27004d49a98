/*
 * Supplies a NvSetExpressInstructionActivity with its user, media, device-setting and RenviZaX
 * dependencies through Dagger's MembersInjector contract. One provider per dependency is held, and
 * create builds the injector from them. injectMembers draws a value from each provider on every
 * call and passes it to the matching base-class injector. The values are assigned in a fixed
 * order: user manager first, then media module, device-setting module and RenviZaX module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NvSetExpressInstructionActivity_MembersInjector
        implements
                MembersInjector<NvSetExpressInstructionActivity> {
    /**
     * Each provider is queried anew in every injectMembers call, so the instance that arrives
     * depends on the provider's own scoping.
     */
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<MediaModule> mediaModuleProvider;
    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
    private final Provider<RenviZaXModule> renviZaXModuleProvider;

    public NvSetExpressInstructionActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
        this.renviZaXModuleProvider = renviZaXModuleProvider;
    }

    /**
     * Static factory that returns the same injector the constructor builds, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<NvSetExpressInstructionActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        return new NvSetExpressInstructionActivity_MembersInjector(
                userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
    }

    @Override
    public void injectMembers(NvSetExpressInstructionActivity instance) {
        // Fields declared on the base activity classes are set through those classes' own
        // injectors instead of being set here directly.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
    }
}
