/*
 * Sets the dependencies that SelectPayMethodActivity inherits from its user, media and payment
 * base activities, following Dagger's MembersInjector interface. It holds four providers. On each
 * injectMembers call it takes one value from every provider and forwards it to the base-class
 * helper responsible for that field, in this order: user component manager, media module, payment
 * module, then OAuth manager.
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

public final class SelectPayMethodActivity_MembersInjector implements MembersInjector<SelectPayMethodActivity> {
    /**
     * Stored unchanged; none of the providers is read until injectMembers runs.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<PaymentModule> paymentModuleProvider;

    private final Provider<OAuthManager> oAuthManagerProvider;

    public SelectPayMethodActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.paymentModuleProvider = paymentModuleProvider;
        this.oAuthManagerProvider = oAuthManagerProvider;
    }

    /**
     * Builds an injector exactly as the constructor does.
     */
    public static MembersInjector<SelectPayMethodActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        return new SelectPayMethodActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
    }

    @Override
    public void injectMembers(SelectPayMethodActivity instance) {
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
    }
}
