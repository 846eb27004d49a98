/*
 * Dagger members injector for `MotionTimePeriodActivity`. It keeps three providers and, on
 * `injectMembers`, takes one value from each and hands it to the injector of the base activity
 * class that owns the matching field: user manager, media module and device-setting module.
 * `create` is a static factory that does the same as the constructor.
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

public final class MotionTimePeriodActivity_MembersInjector implements MembersInjector<MotionTimePeriodActivity> {
  /**
   * Each provider is queried anew on every `injectMembers` call. Whether the same instance comes
   * back each time depends on that provider's scope, not on this class.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public MotionTimePeriodActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<MotionTimePeriodActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new MotionTimePeriodActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(MotionTimePeriodActivity instance) {
    // The injections run from the most general base class down: user, then media, then device
    // setting. Every field is set before the activity's own code reads any of them.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
