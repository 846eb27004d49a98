/*
 * Sets the user manager field of a BaseUserActivity from one provider. Each injectMembers call
 * fetches one value. The static injectUserManager is also the setter that the media, menu, payment
 * and RenviZaX activity injectors call first for their own instances.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseUserActivity: copies one value from its provider into the injected field.
 */
public final class BaseUserActivity_MembersInjector implements MembersInjector<BaseUserActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public BaseUserActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Only stores the provider. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseUserActivity> create(Provider<UserComponentManager> userManagerProvider) {
    return new BaseUserActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(BaseUserActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(BaseUserActivity instance, UserComponentManager userManager) {
    instance.userManager = userManager;
  }
}
