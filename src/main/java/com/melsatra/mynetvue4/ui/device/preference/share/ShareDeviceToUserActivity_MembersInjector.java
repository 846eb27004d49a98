/*
 * Dagger members injector that sets only the user manager on a ShareDeviceToUserActivity, through
 * the base user-activity injector. Its single provider is stored by the constructor or create and
 * is queried once per injectMembers call.
 */
package com.melsatra.mynetvue4.ui.device.preference.share;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDeviceToUserActivity_MembersInjector implements MembersInjector<ShareDeviceToUserActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public ShareDeviceToUserActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ShareDeviceToUserActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new ShareDeviceToUserActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ShareDeviceToUserActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
