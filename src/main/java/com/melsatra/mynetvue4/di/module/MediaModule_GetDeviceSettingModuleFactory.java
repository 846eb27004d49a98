/*
 * Dagger Factory that supplies the DeviceSettingModule obtained from a given MediaModule; get()
 * and the static getDeviceSettingModule both end in one call to the module method, with a null
 * check on its result.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_GetDeviceSettingModuleFactory implements Factory<DeviceSettingModule> {
  private final MediaModule module;

  public MediaModule_GetDeviceSettingModuleFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public DeviceSettingModule get() {
    return getDeviceSettingModule(module);
  }

  public static MediaModule_GetDeviceSettingModuleFactory create(MediaModule module) {
    return new MediaModule_GetDeviceSettingModuleFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null, so callers of get() never see null.
   */
  public static DeviceSettingModule getDeviceSettingModule(MediaModule instance) {
    return Preconditions.checkNotNull(
        instance.getDeviceSettingModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
