/*
 * Dagger members injector that fills the activity's inherited dependencies. It holds one provider
 * each for the user component manager, the media module and the device setting module. It
 * delegates each one to the injector of the base activity class that declares that field.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector implements MembersInjector<WiFiNoiseAndSignalStrengthPreferenceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Factory that generated component code calls instead of the constructor; it only wraps the
   * three providers.
   */
  public static MembersInjector<WiFiNoiseAndSignalStrengthPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(WiFiNoiseAndSignalStrengthPreferenceActivity instance) {
    // Calls get() on each provider at every injection, so whether instances are shared depends on
    // how the providers are scoped. The three fields are filled in order: user, media, then device
    // setting.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
