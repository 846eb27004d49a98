/*
 * Lets Dagger obtain a DeviceNodeManager by calling AppModule.getDeviceNodeManager with the
 * application taken from applicationProvider.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetDeviceNodeManagerFactory implements Factory<DeviceNodeManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  /**
   * Only stores the module and the provider. Nothing is resolved until get() is called, so the
   * application is requested only when a manager is needed.
   */
  public AppModule_GetDeviceNodeManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceNodeManager get() {
    return getDeviceNodeManager(module, applicationProvider.get());
  }

  public static AppModule_GetDeviceNodeManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetDeviceNodeManagerFactory(module, applicationProvider);
  }

  public static DeviceNodeManager getDeviceNodeManager(AppModule instance,
      NVApplication application) {
    // Throws a NullPointerException instead of returning null when the module yields no manager.
    return Preconditions.checkNotNull(instance.getDeviceNodeManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
