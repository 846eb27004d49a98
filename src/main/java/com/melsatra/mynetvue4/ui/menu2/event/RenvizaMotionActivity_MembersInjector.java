/*
 * Supplies a RenvizaMotionActivity with a user manager and a menu module. Each value is taken from
 * its own provider on every injectMembers call and written through the BaseUserActivity and
 * BaseMenuActivity helpers. The constructor and the static create factory take the same two
 * providers.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenvizaMotionActivity_MembersInjector implements MembersInjector<RenvizaMotionActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MenuModule> menuModuleProvider;

  public RenvizaMotionActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
  }

  public static MembersInjector<RenvizaMotionActivity> create(
      Provider<UserComponentManager> userManagerProvider, Provider<MenuModule> menuModuleProvider) {
    return new RenvizaMotionActivity_MembersInjector(userManagerProvider, menuModuleProvider);
  }

  @Override
  public void injectMembers(RenvizaMotionActivity instance) {
    // The user manager is set first; if its provider throws, the menu module is never injected.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
  }
}
