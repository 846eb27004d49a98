package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RenviZaXModule; the scope name is pulled from its provider on each get().
 */
public final class DeviceSettingModule_GetRenviZaXModuleFactory implements Factory<RenviZaXModule> {
  private final DeviceSettingModule module;

  private final Provider<String> scopedNameProvider;

  public DeviceSettingModule_GetRenviZaXModuleFactory(DeviceSettingModule module,
      Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public RenviZaXModule get() {
    return getRenviZaXModule(module, scopedNameProvider.get());
  }

  public static DeviceSettingModule_GetRenviZaXModuleFactory create(DeviceSettingModule module,
      Provider<String> scopedNameProvider) {
    return new DeviceSettingModule_GetRenviZaXModuleFactory(module, scopedNameProvider);
  }

  public static RenviZaXModule getRenviZaXModule(DeviceSettingModule instance, String scopedName) {
    // A null from getRenviZaXModule throws a NullPointerException here, because the @Provides
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.getRenviZaXModule(scopedName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
