/*
 * Dagger members injector for PayListActivity whose only step hands the provider's user manager to
 * the base activity's injector; create just wraps the provider.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayListActivity_MembersInjector implements MembersInjector<PayListActivity> {
    private final Provider<UserComponentManager> userManagerProvider;

    public PayListActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<PayListActivity> create(Provider<UserComponentManager> userManagerProvider) {
        return new PayListActivity_MembersInjector(userManagerProvider);
    }

    /**
     * get() is called on each injection, and the activity adds no injectable fields of its own.
     */
    @Override
    public void injectMembers(PayListActivity instance) {
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    }
}
