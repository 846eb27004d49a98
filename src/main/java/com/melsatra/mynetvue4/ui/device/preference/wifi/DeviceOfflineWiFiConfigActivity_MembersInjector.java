/*
 * Injects a DeviceOfflineWiFiConfigActivity with the user manager and then the media module. Each
 * value goes through the members injector of the base class that owns the field. The providers are
 * only stored at creation, and get is called on each of them every time injectMembers runs.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOfflineWiFiConfigActivity_MembersInjector implements MembersInjector<DeviceOfflineWiFiConfigActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DeviceOfflineWiFiConfigActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<DeviceOfflineWiFiConfigActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new DeviceOfflineWiFiConfigActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  /**
   * Only the two base-class fields are set, and no device setting module is injected, unlike the
   * time preference screen's injector.
   */
  @Override
  public void injectMembers(DeviceOfflineWiFiConfigActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
