/*
 * Fills an OrderListActivity from two providers. injectMembers first sets the user manager through
 * the base-class injector, then sets the activity's own userCredential field. Each call to
 * injectMembers asks each provider once.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for OrderListActivity: fills the base-class fields first, then its own.
 */
public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public OrderListActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  /**
   * The factory only stores the two providers and calls neither of them.
   */
  public static MembersInjector<OrderListActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new OrderListActivity_MembersInjector(userManagerProvider, userCredentialProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Writes the package-private field directly, so the activity must keep userCredential
    // non-private and in this package.
    injectUserCredential(instance, userCredentialProvider.get());
  }

  public static void injectUserCredential(OrderListActivity instance, NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
