/*
 * Supplies a SelectCouponDeviceActivity with a UserComponentManager through the BaseUserActivity
 * injection helper. The constructor and the static create factory both take the one provider, and
 * the helper uses it on every injection.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponDeviceActivity_MembersInjector implements MembersInjector<SelectCouponDeviceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public SelectCouponDeviceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SelectCouponDeviceActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new SelectCouponDeviceActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SelectCouponDeviceActivity instance) {
    // This is the only field set here, and its value comes from a fresh provider call each time.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
