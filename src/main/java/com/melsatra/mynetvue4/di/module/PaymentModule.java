/*
 * Dagger module binding its constructor-given scope name as a String marked @PaymentQualifier,
 * held once per @PaymentScope component.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.di.qualifier.PaymentQualifier;
import com.melsatra.mynetvue4.di.scope.PaymentScope;

import dagger.Provides;

@dagger.Module
public class PaymentModule {
    private final String scopeName;

    public PaymentModule(String scopeName) {
        this.scopeName = scopeName;
    }

    @PaymentQualifier
    @PaymentScope
    @Provides
    String getScopeName() {
        return scopeName;
    }
}
