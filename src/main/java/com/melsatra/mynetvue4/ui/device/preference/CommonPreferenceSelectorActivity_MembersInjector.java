/*
 * Dagger members injector for CommonPreferenceSelectorActivity. It holds three providers, and on
 * injectMembers it takes one instance from each and passes it to the injector of the base activity
 * that declares the field. The generic P is carried through, so one class serves every preference
 * type.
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

public final class CommonPreferenceSelectorActivity_MembersInjector<P extends INvPreference> implements MembersInjector<CommonPreferenceSelectorActivity<P>> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CommonPreferenceSelectorActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory that matches the constructor and lets callers fix P at the call site.
   */
  public static <P extends INvPreference> MembersInjector<CommonPreferenceSelectorActivity<P>> create(
      Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new CommonPreferenceSelectorActivity_MembersInjector<P>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CommonPreferenceSelectorActivity<P> instance) {
    // Fields are filled from the user base up to the device-setting base. Each provider's get() is
    // called once per injection, so a provider that creates new objects yields fresh ones each
    // time.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
