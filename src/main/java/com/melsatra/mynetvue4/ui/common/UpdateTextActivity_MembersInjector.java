/*
 * Dagger members injector for UpdateTextActivity whose only job is to fill the user manager that
 * BaseUserActivity declares. On each injectMembers call it takes a value from the held provider
 * and delegates the assignment to BaseUserActivity_MembersInjector.
 */
package com.melsatra.mynetvue4.ui.common;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTextActivity_MembersInjector<T> implements MembersInjector<UpdateTextActivity<T>> {

    private final Provider<UserComponentManager> userManagerProvider;

    public UpdateTextActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    /**
     * Generic factory, so one injector type serves any T.
     */
    public static <T> MembersInjector<UpdateTextActivity<T>> create(Provider<UserComponentManager> userManagerProvider) {
        return new UpdateTextActivity_MembersInjector<>(userManagerProvider);
    }

    @Override
    public void injectMembers(UpdateTextActivity<T> instance) {
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    }
}
