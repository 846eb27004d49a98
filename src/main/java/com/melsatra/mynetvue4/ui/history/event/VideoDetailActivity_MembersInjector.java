/*
 * Fills a VideoDetailActivity's injectable fields from four providers in the Dagger
 * members-injector style. The constructor or create stores the providers. injectMembers then asks
 * each provider for a value and assigns it. The injectors of the user, media and history base
 * activities set their fields first, and injectUserCredential sets the activity's own field last.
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

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  /**
   * Providers are held rather than values, so every injectMembers call fetches its values through
   * get() at injection time; whether those are new or shared instances depends on the providers'
   * bindings.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public VideoDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new VideoDetailActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the given credential
   * directly, null included, which needs the activity's field to be reachable from this package.
   */
  public static void injectUserCredential(
      VideoDetailActivity instance, NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
