/*
 * Dagger Factory for the MediaModule a UserModule creates; get() fetches an application, key
 * manager and device manager from their providers in that order and passes them, with the module,
 * to the static getMediaModule.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetMediaModuleFactory implements Factory<MediaModule> {
  private final UserModule module;

  private final Provider<NVApplication> applicationProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public UserModule_GetMediaModuleFactory(
      UserModule module,
      Provider<NVApplication> applicationProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public MediaModule get() {
    // All three providers are queried on every call, even after the module has cached its
    // MediaModule and ignores the arguments.
    return getMediaModule(
        module, applicationProvider.get(), keyManagerProvider.get(), deviceManagerProvider.get());
  }

  public static UserModule_GetMediaModuleFactory create(
      UserModule module,
      Provider<NVApplication> applicationProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new UserModule_GetMediaModuleFactory(
        module, applicationProvider, keyManagerProvider, deviceManagerProvider);
  }

  /**
   * Returns the module's cached MediaModule, built from the arguments of the first call; a null
   * result throws a NullPointerException with the message below.
   */
  public static MediaModule getMediaModule(
      UserModule instance,
      NVApplication application,
      NVKeyManager keyManager,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNull(
        instance.getMediaModule(application, keyManager, deviceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
