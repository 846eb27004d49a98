/*
 * Dagger Factory for the AddDeviceModel; get() delegates through the static getAddDeviceModel to
 * the module, which creates the model once under its lock and then returns it.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.ui.device.add.model.AddDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetAddDeviceModelFactory implements Factory<AddDeviceModel> {
  private final UserModule module;

  public UserModule_GetAddDeviceModelFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public AddDeviceModel get() {
    return getAddDeviceModel(module);
  }

  public static UserModule_GetAddDeviceModelFactory create(UserModule module) {
    return new UserModule_GetAddDeviceModelFactory(module);
  }

  /**
   * Repeated calls on one UserModule return the same model, since the module caches it in a field;
   * the null check guards the returned value.
   */
  public static AddDeviceModel getAddDeviceModel(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.getAddDeviceModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
