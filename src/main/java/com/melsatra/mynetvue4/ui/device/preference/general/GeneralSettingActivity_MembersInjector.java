/*
 * Supplies a GeneralSettingActivity with the three dependencies it inherits, through Dagger's
 * MembersInjector contract. The providers are stored once at construction. Each injectMembers call
 * takes one value from every provider and passes it to the static injector of the base activity
 * class that declares that field.
 */
package com.melsatra.mynetvue4.ui.device.preference.general;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingActivity_MembersInjector implements MembersInjector<GeneralSettingActivity> {
  /**
   * Kept for the injector's lifetime; the binding's scope decides whether each get() returns a
   * shared instance or a new one.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public GeneralSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed only as
   * the interface.
   */
  public static MembersInjector<GeneralSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new GeneralSettingActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(GeneralSettingActivity instance) {
    // Fields are filled from the user base class down to the device-setting base class. Each
    // provider is resolved at once, so one that throws leaves the later fields unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
