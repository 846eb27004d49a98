/*
 * Injects a DeviceTimePreferenceSelectorActivity with three values, the user manager, the media
 * module and the device setting module, in that order. Each value goes through the members
 * injector of the base class that declares its field. create and the constructor only store the
 * providers. get is called on every provider each time injectMembers runs, so whether instances
 * are shared depends on how those providers are bound.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTimePreferenceSelectorActivity_MembersInjector implements MembersInjector<DeviceTimePreferenceSelectorActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public DeviceTimePreferenceSelectorActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<DeviceTimePreferenceSelectorActivity> create(
      Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new DeviceTimePreferenceSelectorActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  /**
   * Fields are set from the user base class down to the device setting one. If a provider's get
   * throws, injectMembers stops there and the fields after it stay unset.
   */
  @Override
  public void injectMembers(DeviceTimePreferenceSelectorActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
