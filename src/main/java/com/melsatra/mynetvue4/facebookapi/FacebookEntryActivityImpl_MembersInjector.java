/*
 * Sets the OAuthManager field of FacebookEntryActivityImpl from a Provider. injectMembers asks the
 * provider for a value on every call and passes it to the static injectOAuthManager, which assigns
 * the field directly; that works because the field is package-visible and this class is in the
 * same package.
 */
package com.melsatra.mynetvue4.facebookapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookEntryActivityImpl_MembersInjector implements MembersInjector<FacebookEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public FacebookEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<FacebookEntryActivityImpl> create(Provider<OAuthManager> oAuthManagerProvider) {
    return new FacebookEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  @Override
  public void injectMembers(FacebookEntryActivityImpl instance) {
    // A new provider lookup is made per injected instance rather than cached here.
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectOAuthManager(FacebookEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
