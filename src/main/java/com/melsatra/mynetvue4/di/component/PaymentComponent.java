/*
 * Cloud-service purchase graph, opened by MediaComponent.plus with a PaymentModule. It injects the
 * plan, order, payment-method, renewal and purchased or not-purchased screens from PaymentModule
 * plus the media, user and root graphs. @PaymentScope objects are cached per instance, so these
 * screens share them only when injected through one PaymentComponent.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.di.scope.PaymentScope;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingActivity;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;

import dagger.Subcomponent;

@PaymentScope
@Subcomponent(modules = PaymentModule.class)
public interface PaymentComponent {

    void inject(AutoRenewConfirmActivity autoRenewConfirmActivity);

    void inject(AutoRenewSettingActivity autoRenewSettingActivity);

    void inject(NotPurchasedActivity notPurchasedActivity);

    void inject(OrderConfirmActivity orderConfirmActivity);

    void inject(PlanSelectActivity planSelectActivity);

    void inject(PurchasedActivity purChasedActivity);

    /**
     * The card and pay-list screens are injected by UserComponent instead, so they cannot use
     * PaymentModule bindings.
     */
    void inject(SelectPayMethodActivity selectPayMethodActivity);

    void inject(ServiceListActivity serviceListActivity);

}
