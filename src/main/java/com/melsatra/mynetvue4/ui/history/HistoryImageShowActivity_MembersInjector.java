/*
 * Dagger members injector that fills the inherited fields of the image viewer screen from three
 * providers. create only wraps the providers. Each injectMembers call calls get on every provider
 * and hands the value to the injector of the base class that owns the field: user manager first,
 * then media module, then history module.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryImageShowActivity_MembersInjector implements MembersInjector<HistoryImageShowActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public HistoryImageShowActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * Static factory equal to calling the constructor; the providers are stored and not read until
   * injection.
   */
  public static MembersInjector<HistoryImageShowActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {
    return new HistoryImageShowActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  /**
   * Only base-class fields are set here; the screen's own binding and image path are filled in
   * onCreate instead.
   */
  @Override
  public void injectMembers(HistoryImageShowActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
