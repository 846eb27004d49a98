/*
 * Dagger members injector for EventDetailActivityOEMImpl: it keeps three providers and, on each
 * injectMembers call, takes one value from each and hands it to the base-activity injectors that
 * set the user manager, media module and history module.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivityOEMImpl_MembersInjector implements MembersInjector<EventDetailActivityOEMImpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public EventDetailActivityOEMImpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  public static MembersInjector<EventDetailActivityOEMImpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {
    return new EventDetailActivityOEMImpl_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  /**
   * Calls get() on every provider per injection, so whether instances are shared depends on each
   * provider's scope; the user manager is set first, then the media and history modules.
   */
  @Override
  public void injectMembers(EventDetailActivityOEMImpl instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
