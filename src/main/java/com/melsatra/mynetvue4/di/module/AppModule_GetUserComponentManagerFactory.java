/*
 * Builds UserComponentManager for Dagger from three providers: the application, a
 * UserComponent.Builder and an NVKeyManager. All three are resolved on each get() and passed to
 * AppModule.getUserComponentManager through the static helper, which rejects a null result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.UserComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetUserComponentManagerFactory implements Factory<UserComponentManager> {
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  /**
   * Supplies the builder handed to the manager. It is fetched even on calls where the module
   * already holds a cached manager and ignores it.
   */
  private final Provider<UserComponent.Builder> builderProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  public AppModule_GetUserComponentManagerFactory(AppModule module,
      Provider<NVApplication> applicationProvider,
      Provider<UserComponent.Builder> builderProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.builderProvider = builderProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public UserComponentManager get() {
    // Arguments are evaluated left to right, so the application is resolved before the builder and
    // then the key manager. If any provider throws, the module method is not reached.
    return getUserComponentManager(module, applicationProvider.get(), builderProvider.get(), keyManagerProvider.get());
  }

  public static AppModule_GetUserComponentManagerFactory create(AppModule module,
      Provider<NVApplication> applicationProvider,
      Provider<UserComponent.Builder> builderProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    return new AppModule_GetUserComponentManagerFactory(module, applicationProvider, builderProvider, keyManagerProvider);
  }

  public static UserComponentManager getUserComponentManager(AppModule instance,
      NVApplication application, UserComponent.Builder builder, NVKeyManager keyManager) {
    return Preconditions.checkNotNull(instance.getUserComponentManager(application, builder, keyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
