/*
 * Dagger members injector for CommonTimePeriodActivity, built the same way as the selector one. It
 * holds three providers, and each injectMembers call takes one value from each and sets it through
 * the injector of the base class that owns the field. P only flows through the types and is never
 * used at runtime.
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

public final class CommonTimePeriodActivity_MembersInjector<P extends INvPreference> implements MembersInjector<CommonTimePeriodActivity<P>> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CommonTimePeriodActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory so callers can create the injector with P inferred from the target.
   */
  public static <P extends INvPreference> MembersInjector<CommonTimePeriodActivity<P>> create(
      Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new CommonTimePeriodActivity_MembersInjector<P>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CommonTimePeriodActivity<P> instance) {
    // Injection runs user, then media, then device-setting. Each provider's get() is called once
    // per injection, and the three base injectors do the actual field writes.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
