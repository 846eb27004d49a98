/*
 * Dagger members injector for ScheduleListActivityOld, built like the detail screen's injector. It
 * keeps four providers, and injectMembers copies one value from each into the fields that the
 * activity's base classes declare.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleListActivityOld_MembersInjector  implements MembersInjector<ScheduleListActivityOld> {
  /**
   * Each provider supplies one inherited dependency; none is read until injectMembers runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public ScheduleListActivityOld_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  /**
   * Static factory that only forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<ScheduleListActivityOld> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new ScheduleListActivityOld_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(ScheduleListActivityOld instance) {
    // Provider.get runs once per injection, so repeated injection may hand out new or shared
    // instances depending on scope. Each call compiles only because the activity inherits from the
    // base class whose injector is used.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
