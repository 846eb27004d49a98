/*
 * Sets the two injected fields of a BaseMenuActivity from providers kept since construction. Each
 * injectMembers call takes one value from each provider. The user manager goes through the static
 * setter of BaseUserActivity_MembersInjector, and the menu module goes through this class's own
 * setter.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseMenuActivity: fills the base-class fields first, then its own.
 */
public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  public BaseMenuActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
  }

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<BaseMenuActivity> create(Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    return new BaseMenuActivity_MembersInjector(userManagerProvider, menuModuleProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectMenuModule(instance, menuModuleProvider.get());
  }

  public static void injectMenuModule(BaseMenuActivity instance, MenuModule menuModule) {
    // A direct field write, so the field has to be reachable from this package.
    instance.menuModule = menuModule;
  }
}
