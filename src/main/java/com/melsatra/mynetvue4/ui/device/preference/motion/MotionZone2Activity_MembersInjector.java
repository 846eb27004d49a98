/*
 * Dagger members injector for `MotionZone2Activity`. It keeps three providers and, on
 * `injectMembers`, takes one value from each and passes it to the injector of the base activity
 * class that owns the field: user manager, media module and device-setting module. `create` is a
 * static factory that does the same as the constructor, so callers need not use it directly.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionZone2Activity_MembersInjector implements MembersInjector<MotionZone2Activity> {
  /**
   * Each provider is asked again on every `injectMembers` call; whether instances are shared
   * between activities depends on the provider's scope.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public MotionZone2Activity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<MotionZone2Activity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new MotionZone2Activity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(MotionZone2Activity instance) {
    // The order runs from the most general base class down: user, then media, then device setting.
    // All three fields are set before the activity's own code can read them.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
