/*
 * Fills the four members that the not-purchased activity inherits from its user, media and payment
 * base classes, each value taken from its own Provider. A caller builds the injector with create
 * or the constructor, then calls injectMembers for each activity instance. The providers are
 * queried inside injectMembers, so the values reflect what they supply at injection time, not at
 * construction.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotPurchasedActivity_MembersInjector implements MembersInjector<NotPurchasedActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  public NotPurchasedActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  /**
   * Same arguments as the constructor; returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<NotPurchasedActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    return new NotPurchasedActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(NotPurchasedActivity instance) {
    // Order follows the base classes: user manager first, media module next, then payment module
    // and OAuth manager through the payment base's helpers.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
