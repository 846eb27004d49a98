/*
 * Sets the user manager field of a BaseUserFragment from one provider. Each injectMembers call
 * fetches one value. The static injectUserManager is also what the media fragment injector calls
 * before setting its Account.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseUserFragment: copies one value from its provider into the injected field.
 */
public final class BaseUserFragment_MembersInjector implements MembersInjector<BaseUserFragment> {
  private final Provider<UserComponentManager> userManagerProvider;

  public BaseUserFragment_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Only stores the provider. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseUserFragment> create(Provider<UserComponentManager> userManagerProvider) {
    return new BaseUserFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(BaseUserFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(BaseUserFragment instance, UserComponentManager userManager) {
    instance.userManager = userManager;
  }
}
