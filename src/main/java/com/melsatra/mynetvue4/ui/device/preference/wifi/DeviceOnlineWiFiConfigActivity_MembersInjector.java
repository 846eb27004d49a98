/*
 * Supplies a DeviceOnlineWiFiConfigActivity with its user component manager and media module. It
 * asks each stored provider for a value and passes it to the matching base-class injector. The two
 * providers are fixed when the injector is built, either directly or through create, and
 * injectMembers may then be called on any number of instances.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOnlineWiFiConfigActivity_MembersInjector implements MembersInjector<DeviceOnlineWiFiConfigActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DeviceOnlineWiFiConfigActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<DeviceOnlineWiFiConfigActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new DeviceOnlineWiFiConfigActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(DeviceOnlineWiFiConfigActivity instance) {
    // Each call asks the providers anew, so whether instances share one manager and module depends
    // on how those providers are scoped.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
