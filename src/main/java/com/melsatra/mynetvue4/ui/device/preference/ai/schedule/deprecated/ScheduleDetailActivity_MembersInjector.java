/*
 * Dagger members injector for ScheduleDetailActivity. It holds one provider per inherited
 * dependency; on each injectMembers call it takes a value from each provider and hands it to the
 * injector of the base class that declares that field. The activity declares no injected fields of
 * its own, so only these four are filled.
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

public final class ScheduleDetailActivity_MembersInjector  implements MembersInjector<ScheduleDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public ScheduleDetailActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the generic
   * MembersInjector interface.
   */
  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new ScheduleDetailActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    // Each provider is asked again on every call, so whether the activity gets a fresh or a shared
    // instance depends on the binding's scope. Fields are filled in this order: user manager,
    // media module, device setting module, RenviZaX module.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
