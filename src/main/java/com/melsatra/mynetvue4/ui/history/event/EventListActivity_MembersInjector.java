/*
 * Implements Dagger's MembersInjector for EventListActivity. It holds four providers and, in
 * injectMembers, fetches one instance from each and writes it into the activity. The three
 * inherited fields are set through the base classes' static injectors, and amazonClientManager
 * through this class's own static setter.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventListActivity_MembersInjector implements MembersInjector<EventListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<AmazonClientManager> amazonClientManagerProvider;

  public EventListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
  }

  public static MembersInjector<EventListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new EventListActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider, amazonClientManagerProvider);
  }

  @Override
  public void injectMembers(EventListActivity instance) {
    // Base-class fields are filled first, from the user layer down to the history layer, and this
    // class's own field last; each line asks its provider for one instance per injection.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
  }

  /**
   * Static, so the field can be set from an instance that has already been obtained; it assigns
   * the activity's package-visible field directly.
   */
  public static void injectAmazonClientManager(EventListActivity instance,
      AmazonClientManager amazonClientManager) {
    instance.amazonClientManager = amazonClientManager;
  }
}
