/*
 * Dagger members injector for HomeActivityRenviZaImpl: it holds two providers and, on each
 * injectMembers call, takes one instance from each and hands them to the base-class injector
 * helpers, the user manager via BaseUserActivity_MembersInjector and the credential via
 * HomeActivityBase_MembersInjector.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the user manager and the credential into a HomeActivityRenviZaImpl, delegating to the
 * injectors of its base classes.
 */
public final class HomeActivityRenviZaImpl_MembersInjector implements MembersInjector<HomeActivityRenviZaImpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public HomeActivityRenviZaImpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<HomeActivityRenviZaImpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityRenviZaImpl_MembersInjector(userManagerProvider, credentialProvider);
  }

  @Override
  public void injectMembers(HomeActivityRenviZaImpl instance) {
    // get() is called on both providers on every injection, so the instances follow the providers'
    // own scoping; the user manager is set before the credential.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
  }
}
