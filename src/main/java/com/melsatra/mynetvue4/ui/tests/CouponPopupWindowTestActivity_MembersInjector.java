/*
 * Dagger members injector for CouponPopupWindowTestActivity; its one step passes the provider's
 * user manager to the base activity's injector.
 */
package com.melsatra.mynetvue4.ui.tests;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponPopupWindowTestActivity_MembersInjector implements MembersInjector<CouponPopupWindowTestActivity> {
    private final Provider<UserComponentManager> userManagerProvider;

    public CouponPopupWindowTestActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<CouponPopupWindowTestActivity> create(Provider<UserComponentManager> userManagerProvider) {
        return new CouponPopupWindowTestActivity_MembersInjector(userManagerProvider);
    }

    @Override
    public void injectMembers(CouponPopupWindowTestActivity instance) {
        // get() runs on every injection, so whether activities share a manager depends on the
        // provider's scope; this activity adds no fields to set.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    }
}
