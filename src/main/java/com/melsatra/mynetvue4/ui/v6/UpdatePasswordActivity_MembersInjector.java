/*
 * Dagger members injector for UpdatePasswordActivity: it keeps a UserComponentManager provider
 * and, when injectMembers runs, forwards a value from it to the base-activity injector.
 */
package com.melsatra.mynetvue4.ui.v6;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
    private final Provider<UserComponentManager> userManagerProvider;

    public UpdatePasswordActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector<UpdatePasswordActivity> create(Provider<UserComponentManager> userManagerProvider) {
        return new UpdatePasswordActivity_MembersInjector(userManagerProvider);
    }

    @Override
    public void injectMembers(UpdatePasswordActivity instance) {
        // The provider is queried per call, not cached at construction, so each injected activity
        // receives whatever the provider yields at that moment.
        BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    }
}
