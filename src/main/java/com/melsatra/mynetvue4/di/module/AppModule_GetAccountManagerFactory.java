/*
 * Adapts AppModule.getAccountManager to Dagger's Factory interface. get() pulls the application
 * from its provider and forwards it to the static helper, which calls the module method and
 * rejects a null result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAccountManagerFactory implements Factory<AccountManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetAccountManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    // Nothing is cached here, and every get() calls the module again. Singleton reuse therefore
    // depends on how the component wraps this factory.
    return getAccountManager(module, applicationProvider.get());
  }

  public static AppModule_GetAccountManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetAccountManagerFactory(module, applicationProvider);
  }

  public static AccountManager getAccountManager(AppModule instance, NVApplication application) {
    return Preconditions.checkNotNull(instance.getAccountManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
