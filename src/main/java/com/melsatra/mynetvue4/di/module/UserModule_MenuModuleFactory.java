/*
 * Dagger Factory for the MenuModule; get() takes a scope name from scopedNameProvider and passes
 * it with the module to the static menuModule, which returns the module's cached MenuModule.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_MenuModuleFactory implements Factory<MenuModule> {
  private final UserModule module;

  private final Provider<String> scopedNameProvider;

  public UserModule_MenuModuleFactory(UserModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public MenuModule get() {
    // The name is fetched every call, but only the first call's name reaches a new MenuModule;
    // afterwards the module returns its cached one.
    return menuModule(module, scopedNameProvider.get());
  }

  public static UserModule_MenuModuleFactory create(
      UserModule module, Provider<String> scopedNameProvider) {
    return new UserModule_MenuModuleFactory(module, scopedNameProvider);
  }

  /**
   * Throws a NullPointerException with this message if the module yields null.
   */
  public static MenuModule menuModule(UserModule instance, String scopedName) {
    return Preconditions.checkNotNull(
        instance.menuModule(scopedName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
