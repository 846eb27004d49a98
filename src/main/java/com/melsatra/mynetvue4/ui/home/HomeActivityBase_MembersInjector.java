/*
 * Fills the injected fields of a HomeActivityBase: injectMembers first hands the user manager to
 * the shared BaseUserActivity injector, then stores a credential straight into the activity's
 * credential field. Both values come from the providers given at construction, and each provider's
 * get is called once per injection.
 */
package com.melsatra.mynetvue4.ui.home;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityBase_MembersInjector implements MembersInjector<HomeActivityBase> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public HomeActivityBase_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<HomeActivityBase> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityBase_MembersInjector(userManagerProvider, credentialProvider);
  }

  @Override
  public void injectMembers(HomeActivityBase instance) {
    // The user manager goes in through the BaseUserActivity injector's static helper before the
    // credential is set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * Static so that other injectors, such as MIRHomeActivity's, can reuse it. It writes the field
   * directly, so credential must be reachable from this package.
   */
  public static void injectCredential(HomeActivityBase instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
