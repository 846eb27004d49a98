/*
 * Fills the injected fields of UserInfoActivity from three providers: the user manager and menu
 * module through the base classes' own injectors, then the credential field directly. Every
 * injectMembers call asks each provider for a fresh value, so whether instances are shared depends
 * on how each provider is scoped.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public UserInfoActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
    this.credentialProvider = credentialProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the same three providers.
   */
  public static MembersInjector<UserInfoActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new UserInfoActivity_MembersInjector(userManagerProvider, menuModuleProvider, credentialProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Base-class members are injected before the activity's own credential field, in the order of
    // these calls.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * Writes the field directly, so UserInfoActivity.credential must stay visible within this
   * package; calling it alone sets only the credential.
   */
  public static void injectCredential(UserInfoActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
