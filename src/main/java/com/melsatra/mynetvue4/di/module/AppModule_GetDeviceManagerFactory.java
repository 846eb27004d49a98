/*
 * Exposes AppModule.getDeviceManager to Dagger as a Factory, resolving its single NVApplication
 * dependency from a provider on demand.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetDeviceManagerFactory implements Factory<DeviceManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetDeviceManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceManager get() {
    // Each call reaches the module anew; the @Singleton reuse declared on the module method is not
    // applied inside this class.
    return getDeviceManager(module, applicationProvider.get());
  }

  public static AppModule_GetDeviceManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetDeviceManagerFactory(module, applicationProvider);
  }

  public static DeviceManager getDeviceManager(AppModule instance, NVApplication application) {
    // A null DeviceManager from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.getDeviceManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
