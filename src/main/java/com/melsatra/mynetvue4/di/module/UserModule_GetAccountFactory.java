/*
 * Dagger Factory for the user's sync Account; get() passes the stored UserModule to the static
 * getAccount, which returns the Account built in the module constructor.
 */
package com.melsatra.mynetvue4.di.module;

import android.accounts.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetAccountFactory implements Factory<Account> {
  private final UserModule module;

  public UserModule_GetAccountFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return getAccount(module);
  }

  public static UserModule_GetAccountFactory create(UserModule module) {
    return new UserModule_GetAccountFactory(module);
  }

  /**
   * The constructor always assigns the account, so this null check does not fire for a constructed
   * module.
   */
  public static Account getAccount(UserModule instance) {
    return Preconditions.checkNotNull(instance.getAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
