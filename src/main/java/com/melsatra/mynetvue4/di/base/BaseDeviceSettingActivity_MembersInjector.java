/*
 * Sets three fields on a BaseDeviceSettingActivity from providers held since construction: the
 * user manager, the media module and the device setting module. injectMembers calls get on each
 * provider once per call. It hands the two inherited fields to the base activities' static
 * injector methods and writes the device setting module itself.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseDeviceSettingActivity: fills the base-class fields first, then its own.
 */
public final class BaseDeviceSettingActivity_MembersInjector implements MembersInjector<BaseDeviceSettingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public BaseDeviceSettingActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory, the same as calling the constructor with these providers.
   */
  public static MembersInjector<BaseDeviceSettingActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new BaseDeviceSettingActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(BaseDeviceSettingActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }

  /**
   * Public and static, so any injector can set this field the way this class sets the inherited
   * ones. It needs a field visible from this package, and a null instance throws
   * NullPointerException.
   */
  public static void injectDeviceSettingModule(BaseDeviceSettingActivity instance, DeviceSettingModule deviceSettingModule) {
    instance.deviceSettingModule = deviceSettingModule;
  }
}
