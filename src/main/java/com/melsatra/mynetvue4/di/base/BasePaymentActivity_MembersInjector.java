/*
 * Sets the four injected fields of a BasePaymentActivity from providers kept since construction.
 * injectMembers asks each provider once, in field order from the top of the class chain down:
 * first the user manager, then the media module, then the payment module and the OAuth manager.
 * The first two go through the static setters of the user and media activity injectors. The
 * payment module and OAuth manager go through this class's own setters. Passing the instance to
 * those inherited setters compiles only because BasePaymentActivity is a subtype of
 * BaseMediaActivity and BaseUserActivity.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BasePaymentActivity: fills the base-class fields first, then its own.
 */
public final class BasePaymentActivity_MembersInjector implements MembersInjector<BasePaymentActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  public BasePaymentActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<BasePaymentActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    // Only stores the providers. No value is fetched here.
    return new BasePaymentActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(BasePaymentActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // Reuses the media activity setter, so the media field is set exactly as for a plain
    // BaseMediaActivity.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    injectPaymentModule(instance, paymentModuleProvider.get());
    // The OAuth manager is fetched last. Its provider is asked only after the other three fields
    // are set.
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectPaymentModule(BasePaymentActivity instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  public static void injectOAuthManager(BasePaymentActivity instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
