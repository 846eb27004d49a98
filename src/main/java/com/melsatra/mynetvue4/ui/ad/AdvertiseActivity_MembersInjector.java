/*
 * Dagger members injector for the ad screen. It adds no fields of its own and passes the user
 * component manager to the base activity's injector.
 */
package com.melsatra.mynetvue4.ui.ad;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertiseActivity_MembersInjector implements MembersInjector<AdvertiseActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public AdvertiseActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AdvertiseActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new AdvertiseActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(AdvertiseActivity instance) {
    // get() is called on each injection, so whether instances are shared depends on how the
    // provider is bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
