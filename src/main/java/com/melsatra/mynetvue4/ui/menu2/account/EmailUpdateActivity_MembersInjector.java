/*
 * Fills the injected members of an EmailUpdateActivity from two providers. injectMembers first
 * hands the user-component manager to the base-activity injector, then writes the credential
 * straight into the activity's credential field, asking both providers again on every call.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailUpdateActivity_MembersInjector implements MembersInjector<EmailUpdateActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public EmailUpdateActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<EmailUpdateActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new EmailUpdateActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  @Override
  public void injectMembers(EmailUpdateActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * Static, so a caller can set the credential without a provider; it only assigns the field.
   */
  public static void injectCredential(
      EmailUpdateActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
