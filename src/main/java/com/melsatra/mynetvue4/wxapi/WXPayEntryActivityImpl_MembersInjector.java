/*
 * Sets the injected OAuthManager field of WXPayEntryActivityImpl from a Provider. injectMembers
 * takes a value from the provider on every call and writes it through the static
 * injectOAuthManager, which can also be called on its own. Because both classes share a package,
 * the field can be set without a setter.
 */
package com.melsatra.mynetvue4.wxapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivityImpl_MembersInjector implements MembersInjector<WXPayEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WXPayEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WXPayEntryActivityImpl> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WXPayEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivityImpl instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectOAuthManager(WXPayEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
