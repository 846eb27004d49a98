/*
 * Adapts AppModule.getPaymentManager to Dagger's Factory, so callers can obtain a PaymentManager
 * built from the application supplied by applicationProvider.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetPaymentManagerFactory implements Factory<PaymentManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetPaymentManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentManager get() {
    // Every get() re-enters the module method with a freshly fetched application, and no result is
    // cached in this factory.
    return getPaymentManager(module, applicationProvider.get());
  }

  public static AppModule_GetPaymentManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetPaymentManagerFactory(module, applicationProvider);
  }

  public static PaymentManager getPaymentManager(AppModule instance, NVApplication application) {
    // Throws a NullPointerException with this message if the module yields null instead of a
    // PaymentManager.
    return Preconditions.checkNotNull(instance.getPaymentManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
