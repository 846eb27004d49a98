/*
 * Wraps AppModule.getCloudServiceManager as a Dagger Factory. The module and application provider
 * are fixed at construction, and the module method runs on every get().
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetCloudServiceManagerFactory implements Factory<CloudServiceManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetCloudServiceManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CloudServiceManager get() {
    return getCloudServiceManager(module, applicationProvider.get());
  }

  public static AppModule_GetCloudServiceManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetCloudServiceManagerFactory(module, applicationProvider);
  }

  /**
   * This static form lets a caller invoke the module directly with an already resolved
   * application. The null check turns a null CloudServiceManager into a NullPointerException with
   * the message below.
   */
  public static CloudServiceManager getCloudServiceManager(AppModule instance,
      NVApplication application) {
    return Preconditions.checkNotNull(instance.getCloudServiceManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
