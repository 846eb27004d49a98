/*
 * Injects a DiscoveryActivity by taking a UserComponentManager from its provider and passing it to
 * the shared BaseUserActivity helper. The activity therefore gets its user manager the same way as
 * the other user activities.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public DiscoveryActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DiscoveryActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new DiscoveryActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(DiscoveryActivity instance) {
    // get() runs on every injection, so the provider alone decides whether each call returns a new
    // or a reused manager.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
