/*
 * Dagger members injector for WelcomeGifActivity that fills its oAuthManager field. A fresh
 * OAuthManager is pulled from the held provider on each injectMembers call.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeGifActivity_MembersInjector implements MembersInjector<WelcomeGifActivity> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WelcomeGifActivity_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WelcomeGifActivity> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WelcomeGifActivity_MembersInjector(oAuthManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeGifActivity instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * Writes straight to the activity's field, so that field must not be private; it can also be
   * called directly with a ready instance.
   */
  public static void injectOAuthManager(WelcomeGifActivity instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
