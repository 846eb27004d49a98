/*
 * Bridges AppModule.getAmazonClientManager into Dagger as a Factory, passing the application from
 * its provider through the static helper.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetAmazonClientManagerFactory implements Factory<AmazonClientManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetAmazonClientManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmazonClientManager get() {
    // The application is fetched fresh from applicationProvider on each call, and the module
    // method runs each time.
    return getAmazonClientManager(module, applicationProvider.get());
  }

  public static AppModule_GetAmazonClientManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider) {
    return new AppModule_GetAmazonClientManagerFactory(module, applicationProvider);
  }

  public static AmazonClientManager getAmazonClientManager(AppModule instance,
      NVApplication application) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.getAmazonClientManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
