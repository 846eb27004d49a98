/*
 * Sets the injected OAuthManager field of WXEntryActivityImpl from a Provider. injectMembers takes
 * a value from the provider on each call and writes it through the static injectOAuthManager,
 * which a component may also call directly. The direct field write works because both classes
 * share a package.
 */
package com.melsatra.mynetvue4.wxapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivityImpl_MembersInjector implements MembersInjector<WXEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WXEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WXEntryActivityImpl> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WXEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  @Override
  public void injectMembers(WXEntryActivityImpl instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectOAuthManager(WXEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
