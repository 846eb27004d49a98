/*
 * Dagger members injector for NewScheduleActivity. It holds one Provider for each dependency. On
 * injectMembers it takes a value from each provider and hands it to the static inject methods of
 * the base-activity injectors, in the fixed order user manager, media module, device-setting
 * module, RenviZaX module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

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

public final class NewScheduleActivity_MembersInjector implements MembersInjector<NewScheduleActivity> {
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    private final Provider<RenviZaXModule> renviZaXModuleProvider;

    public NewScheduleActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
                                               Provider<MediaModule> mediaModuleProvider,
                                               Provider<DeviceSettingModule> deviceSettingModuleProvider,
                                               Provider<RenviZaXModule> renviZaXModuleProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
        this.renviZaXModuleProvider = renviZaXModuleProvider;
    }

    /**
     * Static factory that returns a new injector wired to the four given providers, with the same
     * effect as the constructor.
     */
    public static MembersInjector<NewScheduleActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider,
            Provider<RenviZaXModule> renviZaXModuleProvider) {
        return new NewScheduleActivity_MembersInjector(
                userManagerProvider,
                mediaModuleProvider,
                deviceSettingModuleProvider,
                renviZaXModuleProvider);
    }

    @Override
    public void injectMembers(NewScheduleActivity instance) {
        // Each get() runs at injection time, so whether instances are shared between activities
        // depends on each provider's scope, not on this class.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
        BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
    }
}
