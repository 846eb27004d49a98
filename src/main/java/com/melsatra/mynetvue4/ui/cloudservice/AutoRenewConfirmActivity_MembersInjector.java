/*
 * Fills the injected members of AutoRenewConfirmActivity for Dagger. It holds one Provider per
 * dependency and calls get() on each one at injection time, not when the injector is created.
 * injectMembers passes the values to the static injectors of the base activities: user manager,
 * then media module, then payment module and OAuth manager. All of these members are declared in
 * the base classes, not in the activity itself.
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

public final class AutoRenewConfirmActivity_MembersInjector
    implements MembersInjector<AutoRenewConfirmActivity> {

  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  public AutoRenewConfirmActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<AutoRenewConfirmActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    // Static factory with the same effect as the constructor; the same four providers are kept in
    // the same order.
    return new AutoRenewConfirmActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(AutoRenewConfirmActivity instance) {
    // Each call to get() is made during this injection, so a provider that creates new objects
    // hands this activity a fresh instance.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
