/*
 * Fills a LivePlayerActivity from three Providers. Each call to injectMembers asks every provider
 * for a fresh value, passes the user manager and the media module to the base classes' static
 * injectors, and then sets the account field. create builds the same object as the constructor.
 */
package com.melsatra.mynetvue4.ui.device.player.live;

import android.accounts.Account;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for LivePlayerActivity: fills the base-class fields first, then its own.
 */
public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  /**
   * The providers are asked on each injectMembers call; no value is kept here.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<Account> accountProvider;

  public LivePlayerActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<Account> accountProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<LivePlayerActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<Account> accountProvider) {
    return new LivePlayerActivity_MembersInjector(userManagerProvider, mediaModuleProvider, accountProvider);
  }

  @Override
  public void injectMembers(LivePlayerActivity instance) {
    // The base classes are filled before the activity's own field, user manager first, then media
    // module.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Static, so the account can be set without an injector instance; it writes the field directly,
   * so account must be visible from this package.
   */
  public static void injectAccount(LivePlayerActivity instance, Account account) {
    instance.account = account;
  }
}
