/*
 * Fills ChangePassActivity's injected fields in two steps. The base activity injector sets the
 * base class's user manager first, then the credential field is set. Each injectMembers call asks
 * both providers for a fresh value, and injectCredential can also be called on its own with a
 * credential the caller already holds.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePassActivity_MembersInjector implements MembersInjector<ChangePassActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public ChangePassActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<ChangePassActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangePassActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  @Override
  public void injectMembers(ChangePassActivity instance) {
    // The superclass field is filled before the subclass field, following the class hierarchy.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectCredential(ChangePassActivity instance,
      NVUserCredential credential) {
    // Assigns the field directly, so the field must not be private.
    instance.credential = credential;
  }
}
