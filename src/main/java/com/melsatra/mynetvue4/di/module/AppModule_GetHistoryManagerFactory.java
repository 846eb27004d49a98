/*
 * Turns AppModule.getHistoryManager into a Dagger Factory. get() resolves the application and
 * routes it through the static helper, which insists on a non-null HistoryManager.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetHistoryManagerFactory implements Factory<HistoryManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetHistoryManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryManager get() {
    return getHistoryManager(module, applicationProvider.get());
  }

  /**
   * create and the public constructor are equivalent; create simply returns a new factory over the
   * same module and provider.
   */
  public static AppModule_GetHistoryManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetHistoryManagerFactory(module, applicationProvider);
  }

  public static HistoryManager getHistoryManager(AppModule instance, NVApplication application) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getHistoryManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
