/*
 * Wraps DeviceSettingModule.getScopeName as a Dagger Factory with no dependencies, returning the
 * string the module was constructed with.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceSettingModule_GetScopeNameFactory implements Factory<String> {
  private final DeviceSettingModule module;

  public DeviceSettingModule_GetScopeNameFactory(DeviceSettingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static DeviceSettingModule_GetScopeNameFactory create(DeviceSettingModule module) {
    return new DeviceSettingModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(DeviceSettingModule instance) {
    // Throws a NullPointerException with this message when the module was constructed with a null
    // name.
    return Preconditions.checkNotNull(instance.getScopeName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
