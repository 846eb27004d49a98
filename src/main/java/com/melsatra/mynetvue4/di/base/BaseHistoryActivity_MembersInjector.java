/*
 * Sets a BaseHistoryActivity's user manager, media module and history module from three providers
 * kept since construction. Each injectMembers call asks every provider for a value once. It passes
 * the two inherited fields to the base activities' static injector methods before writing the
 * history module.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseHistoryActivity: fills the base-class fields first, then its own.
 */
public final class BaseHistoryActivity_MembersInjector implements MembersInjector<BaseHistoryActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public BaseHistoryActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  public static MembersInjector<BaseHistoryActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new BaseHistoryActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  @Override
  public void injectMembers(BaseHistoryActivity instance) {
    // Whether get returns a new or a shared object depends on how the provider is scoped.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    injectHistoryModule(instance, historyModuleProvider.get());
  }

  /**
   * Public and static, so any injector can call it. A null instance throws NullPointerException,
   * while a null module is stored as is.
   */
  public static void injectHistoryModule(BaseHistoryActivity instance, HistoryModule historyModule) {
    instance.historyModule = historyModule;
  }
}
