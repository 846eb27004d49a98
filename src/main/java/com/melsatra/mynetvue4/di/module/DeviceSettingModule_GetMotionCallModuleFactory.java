/*
 * Adapts DeviceSettingModule.getMotionCallModule to a Dagger Factory. Each get() pulls the scope
 * name string from scopedNameProvider and passes it to the module.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingModule_GetMotionCallModuleFactory implements Factory<MotionCallModule> {
  private final DeviceSettingModule module;

  private final Provider<String> scopedNameProvider;

  public DeviceSettingModule_GetMotionCallModuleFactory(DeviceSettingModule module,
      Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public MotionCallModule get() {
    // Each call builds a new MotionCallModule through the module, and reuse within
    // @DeviceSettingScope is left to the component.
    return getMotionCallModule(module, scopedNameProvider.get());
  }

  public static DeviceSettingModule_GetMotionCallModuleFactory create(DeviceSettingModule module,
      Provider<String> scopedNameProvider) {
    return new DeviceSettingModule_GetMotionCallModuleFactory(module, scopedNameProvider);
  }

  public static MotionCallModule getMotionCallModule(DeviceSettingModule instance,
      String scopedName) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.getMotionCallModule(scopedName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
