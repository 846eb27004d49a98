/*
 * Dagger members injector for DoorBellPlayerActivity. It holds providers for the user component
 * manager and the media module. injectMembers fetches one value from each provider and passes it
 * to the base activity injectors.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorBellPlayerActivity_MembersInjector implements MembersInjector<DoorBellPlayerActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DoorBellPlayerActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {

    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<DoorBellPlayerActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {

    return new DoorBellPlayerActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }


  @Override
  public void injectMembers(DoorBellPlayerActivity instance) {
    // Each provider is queried on every injection, so whether instances are shared depends on how
    // the providers are bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }

}
