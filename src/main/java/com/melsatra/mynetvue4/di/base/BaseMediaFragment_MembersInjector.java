/*
 * Sets the two injected fields of a BaseMediaFragment from providers kept since construction. Each
 * injectMembers call takes one value from each provider. The user manager goes through the static
 * setter of BaseUserFragment_MembersInjector, and the Account goes through this class's own
 * setter.
 */
package com.melsatra.mynetvue4.di.base;

import android.accounts.Account;

import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseMediaFragment: fills the base-class fields first, then its own.
 */
public final class BaseMediaFragment_MembersInjector implements MembersInjector<BaseMediaFragment> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<Account> accountProvider;

  public BaseMediaFragment_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<Account> accountProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseMediaFragment> create(Provider<UserComponentManager> userManagerProvider,
      Provider<Account> accountProvider) {
    return new BaseMediaFragment_MembersInjector(userManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(BaseMediaFragment instance) {
    BaseUserFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The fragment keeps the Account the provider gave at this moment. It is not looked up again
    // unless the fragment is injected again.
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAccount(BaseMediaFragment instance, Account account) {
    instance.account = account;
  }
}
