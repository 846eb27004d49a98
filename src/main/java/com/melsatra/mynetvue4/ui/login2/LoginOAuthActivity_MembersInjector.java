/*
 * Injects an OAuthManager into LoginOAuthActivity's oAuthManager field, asking the provider for a
 * value on every injectMembers call. The static injectOAuthManager lets other code set the field
 * directly with an instance it already holds.
 */
package com.melsatra.mynetvue4.ui.login2;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginOAuthActivity_MembersInjector implements MembersInjector<LoginOAuthActivity> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public LoginOAuthActivity_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<LoginOAuthActivity> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new LoginOAuthActivity_MembersInjector(oAuthManagerProvider);
  }

  @Override
  public void injectMembers(LoginOAuthActivity instance) {
    // get() runs once per injection, so the provider's scope decides whether activities share one
    // manager.
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectOAuthManager(LoginOAuthActivity instance,
      OAuthManager oAuthManager) {
    // Writes the field directly, so it must not be private.
    instance.oAuthManager = oAuthManager;
  }
}
