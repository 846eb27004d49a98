/*
 * Sets the two injected fields of a BaseMediaActivity from providers kept since construction. Each
 * injectMembers call asks each provider once for a value. The user manager goes through the static
 * setter of BaseUserActivity_MembersInjector, and the media module goes through this class's own
 * setter. The payment and RenviZaX injectors also call injectMediaModule, so their activities get
 * this field in the same way.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseMediaActivity: fills the base-class fields first, then its own.
 */
public final class BaseMediaActivity_MembersInjector implements MembersInjector<BaseMediaActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public BaseMediaActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  /**
   * Only stores the providers. No provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<BaseMediaActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new BaseMediaActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(BaseMediaActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectMediaModule(instance, mediaModuleProvider.get());
  }

  public static void injectMediaModule(BaseMediaActivity instance, MediaModule mediaModule) {
    // A direct field write, so the field has to be reachable from this package for the setter to
    // compile.
    instance.mediaModule = mediaModule;
  }
}
