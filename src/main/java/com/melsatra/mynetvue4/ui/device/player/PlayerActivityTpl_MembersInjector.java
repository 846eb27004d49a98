/*
 * Injects the user component manager and the media module into a PlayerActivityTpl instance by
 * delegating to the members injectors of its base activity classes. Each injectMembers call reads
 * once from each provider, so the providers decide whether instances are new or shared.
 */
package com.melsatra.mynetvue4.ui.device.player;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivityTpl_MembersInjector implements MembersInjector<PlayerActivityTpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public PlayerActivityTpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  /**
   * Static factory that returns the same result as calling the constructor.
   */
  public static MembersInjector<PlayerActivityTpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new PlayerActivityTpl_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(PlayerActivityTpl instance) {
    // The user manager is injected before the media module.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
