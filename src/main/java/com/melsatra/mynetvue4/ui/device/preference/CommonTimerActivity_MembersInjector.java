/*
 * Dagger members injector for CommonTimerActivity. It keeps one provider for each of three
 * dependencies: the user component manager, the media module and the device setting module. On
 * injectMembers it takes a value from each provider and passes it to the base-class injector that
 * owns the matching field.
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

public final class CommonTimerActivity_MembersInjector<P extends INvPreference> implements MembersInjector<CommonTimerActivity<P>> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CommonTimerActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor and returns a new
   * injector for the given preference type.
   */
  public static <P extends INvPreference> MembersInjector<CommonTimerActivity<P>> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new CommonTimerActivity_MembersInjector<P>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CommonTimerActivity<P> instance) {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers were built. Injection runs in the order user, media, device setting.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
