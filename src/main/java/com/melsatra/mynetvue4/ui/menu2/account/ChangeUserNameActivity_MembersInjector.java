/*
 * Fills ChangeUserNameActivity's injected fields. The user manager goes into the base activity
 * through that class's own injector, then the credential goes into this activity's field. Every
 * injectMembers call pulls a value from each provider, and the static injectCredential lets a
 * caller set the credential alone.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserNameActivity_MembersInjector implements MembersInjector<ChangeUserNameActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public ChangeUserNameActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<ChangeUserNameActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangeUserNameActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  @Override
  public void injectMembers(ChangeUserNameActivity instance) {
    // The base-class field is set first, then the subclass field, in hierarchy order.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectCredential(ChangeUserNameActivity instance,
      NVUserCredential credential) {
    // A direct field write, so the credential field must stay visible to this class and not
    // private.
    instance.credential = credential;
  }
}
