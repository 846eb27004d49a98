/*
 * Dagger members injector for MotionDetailActivity. It holds one provider for each injected field,
 * and injectMembers fills the fields declared in the base classes through their own injectors
 * before setting the activity's credential.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionDetailActivity_MembersInjector implements MembersInjector<MotionDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  /**
   * Keeps the providers; no value is fetched until injectMembers runs.
   */
  public MotionDetailActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<MotionDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new MotionDetailActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  @Override
  public void injectMembers(MotionDetailActivity instance) {
    // Each call asks its provider again, so the result depends on the provider's scope. The order
    // goes from the user-level base class down through the media and history bases, and the
    // activity's own field is set last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Assigns the field directly, which works only because userCredential in the activity is not
   * private.
   */
  public static void injectUserCredential(MotionDetailActivity instance,
      NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
