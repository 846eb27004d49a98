/*
 * Dagger members injector that fills an AddBankCardActivity from two providers: first the user
 * manager declared on its base activity, then its own payment manager. create only wraps the
 * providers, and values are fetched when injectMembers runs.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
    private final Provider<UserComponentManager> userManagerProvider;

    private final Provider<PaymentManager> paymentManagerProvider;

    public AddBankCardActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<PaymentManager> paymentManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.paymentManagerProvider = paymentManagerProvider;
    }

    public static MembersInjector<AddBankCardActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<PaymentManager> paymentManagerProvider) {
        return new AddBankCardActivity_MembersInjector(userManagerProvider, paymentManagerProvider);
    }

    @Override
    public void injectMembers(AddBankCardActivity instance) {
        // Base-class fields are set before the subclass field. Each get() runs once per injection,
        // so whether instances are shared depends on the provider's scope.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
        injectPaymentManager(instance, paymentManagerProvider.get());
    }

    /**
     * Writes the field directly, so paymentManager must stay visible to this package.
     */
    public static void injectPaymentManager(AddBankCardActivity instance, PaymentManager paymentManager) {
        instance.paymentManager = paymentManager;
    }
}
