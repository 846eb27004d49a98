/*
 * Implements Dagger's MembersInjector for PurchasedActivity, filling fields declared by its user,
 * media and payment base activities. The constructor stores four providers, for the user component
 * manager, media module, payment module and OAuth manager. injectMembers pulls one value from each
 * and passes it to the base-class injector that owns the field.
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

public final class PurchasedActivity_MembersInjector implements MembersInjector<PurchasedActivity> {
    /**
     * Providers are kept as passed in and are first read during injectMembers.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<PaymentModule> paymentModuleProvider;

    private final Provider<OAuthManager> oAuthManagerProvider;

    public PurchasedActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.paymentModuleProvider = paymentModuleProvider;
        this.oAuthManagerProvider = oAuthManagerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same providers.
     */
    public static MembersInjector<PurchasedActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        return new PurchasedActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
    }

    @Override
    public void injectMembers(PurchasedActivity instance) {
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
    }
}
