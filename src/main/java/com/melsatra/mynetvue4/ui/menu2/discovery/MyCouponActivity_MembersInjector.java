/*
 * Fills a MyCouponActivity's single injected dependency, the UserComponentManager, through the
 * BaseUserActivity injection helper. The provider is fixed at construction, either directly or
 * through create.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public MyCouponActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new MyCouponActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    // The provider is asked for a value each time injectMembers runs; if it throws, the activity
    // is left without a user manager.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
