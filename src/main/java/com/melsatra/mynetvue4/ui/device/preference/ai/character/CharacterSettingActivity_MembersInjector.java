/*
 * Supplies a CharacterSettingActivity with its user, media and device-setting dependencies through
 * Dagger's MembersInjector contract. Three providers are stored, and create wraps them in a new
 * injector. On each injectMembers call, a fresh value is taken from every provider and assigned
 * through the base-class injectors. The order is user manager, then media module, then
 * device-setting module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharacterSettingActivity_MembersInjector
        implements
                MembersInjector<CharacterSettingActivity> {
    /**
     * Each provider is queried again on every injection, so its own scoping decides whether
     * instances are shared.
     */
    private final Provider<UserComponentManager> userManagerProvider;
    private final Provider<MediaModule> mediaModuleProvider;
    private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

    public CharacterSettingActivity_MembersInjector(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<CharacterSettingActivity> create(
            Provider<UserComponentManager> userManagerProvider,
            Provider<MediaModule> mediaModuleProvider,
            Provider<DeviceSettingModule> deviceSettingModuleProvider) {
        return new CharacterSettingActivity_MembersInjector(
                userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
    }

    @Override
    public void injectMembers(CharacterSettingActivity instance) {
        // These fields belong to the base activity classes, so their own injectors set them.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    }
}
