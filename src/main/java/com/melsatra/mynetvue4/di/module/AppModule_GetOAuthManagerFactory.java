/*
 * Feeds AppModule.getOAuthManager into Dagger as a Factory, so this binding comes from
 * OAuthManagerImpl.getInstance rather than from the NvManagers result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetOAuthManagerFactory implements Factory<OAuthManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetOAuthManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OAuthManager get() {
    // Resolves the application at call time and delegates to the module; this class keeps no
    // instance of its own between calls.
    return getOAuthManager(module, applicationProvider.get());
  }

  public static AppModule_GetOAuthManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetOAuthManagerFactory(module, applicationProvider);
  }

  public static OAuthManager getOAuthManager(AppModule instance, NVApplication application) {
    // Rejects null with a NullPointerException, since the module method is not @Nullable.
    return Preconditions.checkNotNull(instance.getOAuthManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
