/*
 * Injects a DeviceNameChangeActivity with the three dependencies inherited from its base
 * activities plus its own NvDataSet. The four providers are stored at construction. injectMembers
 * resolves each one once per call, fills the base-class fields through their static injectors,
 * then assigns the data set directly.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNameChangeActivity_MembersInjector implements MembersInjector<DeviceNameChangeActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only this provider has no base-class injector; its value lands in a field declared on the
   * activity itself.
   */
  private final Provider<NvDataSet> dataSetProvider;

  public DeviceNameChangeActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Factory form of the constructor, exposing only the MembersInjector type.
   */
  public static MembersInjector<DeviceNameChangeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new DeviceNameChangeActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(DeviceNameChangeActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
    // Runs after the inherited fields, so all four are set once injectMembers returns normally.
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the field directly, so dataSet must stay visible within this package. It can also be
   * called on its own to replace just the data set.
   */
  public static void injectDataSet(DeviceNameChangeActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
