/*
 * Sets up SocketCountDownActivity through Dagger's MembersInjector by handing it a user component
 * manager and a media module. Each is pulled from its Provider at injection time through the
 * static inject helpers of the base activity classes.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketCountDownActivity_MembersInjector implements MembersInjector<SocketCountDownActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public SocketCountDownActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SocketCountDownActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new SocketCountDownActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(SocketCountDownActivity instance) {
    // Each provider's get() is called once per injectMembers call, user manager first and media
    // module second.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
