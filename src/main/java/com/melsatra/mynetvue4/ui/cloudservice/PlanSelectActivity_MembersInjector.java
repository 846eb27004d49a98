/*
 * Supplies a PlanSelectActivity with the dependencies that its base activity classes declare,
 * using Dagger's MembersInjector contract. It keeps one Provider each for the user component
 * manager, media module, payment module and OAuth manager. injectMembers asks each provider for a
 * value and hands it to the matching base-class injector.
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

public final class PlanSelectActivity_MembersInjector implements MembersInjector<PlanSelectActivity> {
    /**
     * The four providers are stored as given and are read only in injectMembers.
     */
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<MediaModule> mediaModuleProvider;

    private final Provider<PaymentModule> paymentModuleProvider;

    private final Provider<OAuthManager> oAuthManagerProvider;

    public PlanSelectActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.mediaModuleProvider = mediaModuleProvider;
        this.paymentModuleProvider = paymentModuleProvider;
        this.oAuthManagerProvider = oAuthManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PlanSelectActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider, Provider<OAuthManager> oAuthManagerProvider) {
        return new PlanSelectActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
    }

    @Override
    public void injectMembers(PlanSelectActivity instance) {
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
        BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
    }
}
