/*
 * Provides NVKeyManager to Dagger by forwarding to AppModule.getKeyManager with the application
 * supplied by applicationProvider.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetKeyManagerFactory implements Factory<NVKeyManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetKeyManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NVKeyManager get() {
    // The application is requested from its provider on every call, and the module method is
    // invoked each time, so any reuse must come from the component.
    return getKeyManager(module, applicationProvider.get());
  }

  public static AppModule_GetKeyManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetKeyManagerFactory(module, applicationProvider);
  }

  public static NVKeyManager getKeyManager(AppModule instance, NVApplication application) {
    // checkNotNull throws a NullPointerException if the module returns a null key manager.
    return Preconditions.checkNotNull(instance.getKeyManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
