/*
 * Sets the four injected fields of a BaseRenviZaXActivity from providers kept since construction.
 * injectMembers asks each provider once, in order from the top of the class chain down: user
 * manager, media module, device setting module, then the RenviZaX module. The first three go
 * through the static setters of the user, media and device setting activity injectors. Only the
 * last field is set by this class's own setter. Handing the instance to those setters compiles
 * only because BaseRenviZaXActivity is a subtype of each of those base activities.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseRenviZaXActivity: fills the base-class fields first, then its own.
 */
public final class BaseRenviZaXActivity_MembersInjector implements MembersInjector<BaseRenviZaXActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public BaseRenviZaXActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<BaseRenviZaXActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    // Only stores the providers. No value is fetched here.
    return new BaseRenviZaXActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(BaseRenviZaXActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    // Uses the device setting activity setter, so this field is filled the same way as in that
    // base class.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }

  public static void injectRenviZaXModule(BaseRenviZaXActivity instance, RenviZaXModule renviZaXModule) {
    // A direct field write, so the field has to be reachable from this package.
    instance.renviZaXModule = renviZaXModule;
  }
}
