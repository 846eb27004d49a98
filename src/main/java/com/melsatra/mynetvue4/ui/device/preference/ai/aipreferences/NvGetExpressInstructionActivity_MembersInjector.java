/*
 * Dagger members injector for NvGetExpressInstructionActivity. It stores four providers, given
 * through the constructor or the create factory. Each injectMembers call asks every provider for a
 * value and passes it to the static injector of the base class that declares the field.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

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

/**
 * Injector for an activity with four base layers. It also sets the RenviZaX module as well as the
 * three fields shared with the device setting activities.
 */
public final class NvGetExpressInstructionActivity_MembersInjector
    implements MembersInjector<NvGetExpressInstructionActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only provider this injector has beyond the device setting injectors; it feeds
   * BaseRenviZaXActivity's module field.
   */
  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public NvGetExpressInstructionActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  /**
   * Static factory that takes the four providers in constructor order and returns the injector as
   * a MembersInjector.
   */
  public static MembersInjector<NvGetExpressInstructionActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new NvGetExpressInstructionActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(NvGetExpressInstructionActivity instance) {
    // The base-class fields are set from the outermost layer inward, and the RenviZaX module comes
    // last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The media and device setting fields are set between the user manager and the RenviZaX
    // module, in the same order as in the device setting injectors.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
