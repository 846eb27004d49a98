/*
 * Injects a MIRHomeActivity in three steps, top class first: the user manager through the
 * BaseUserActivity injector, the credential through HomeActivityBase's injector, then the
 * activity's own userCredential field. Two separate providers supply NVUserCredential, one for
 * each field, and each provider is asked once per injectMembers call.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MIRHomeActivity_MembersInjector implements MembersInjector<MIRHomeActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  /**
   * Kept apart from credentialProvider even though the type is the same; whether both give the
   * same instance depends on how they are bound.
   */
  private final Provider<NVUserCredential> userCredentialProvider;

  public MIRHomeActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<MIRHomeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new MIRHomeActivity_MembersInjector(userManagerProvider, credentialProvider, userCredentialProvider);
  }

  @Override
  public void injectMembers(MIRHomeActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
    // Runs last, after the inherited fields are set.
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Writes the field directly, so userCredential must be reachable from this package.
   */
  public static void injectUserCredential(MIRHomeActivity instance,
      NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
