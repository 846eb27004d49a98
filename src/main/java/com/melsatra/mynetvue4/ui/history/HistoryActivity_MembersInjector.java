/*
 * Dagger members injector for HistoryActivity. It holds providers for the user component manager,
 * media module, history module and user credential, and injectMembers fills each member with one
 * value from its provider. The first three go through the base-class injectors that own those
 * fields. The credential is a field of HistoryActivity itself, so injectUserCredential here sets
 * it.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public HistoryActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new HistoryActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  /**
   * Sets the base-class members first, in the order user, media, history, then the activity's own
   * credential field.
   */
  @Override
  public void injectMembers(HistoryActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(
        instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Static, so other injectors and components can set the field without an instance of this class.
   * It writes the field directly, so the field must stay non-private.
   */
  public static void injectUserCredential(HistoryActivity instance,
      NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
