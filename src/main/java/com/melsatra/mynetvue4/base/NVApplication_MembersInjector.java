/*
 * Dagger members injector that fills five fields of an NVApplication from providers. The
 * constructor and create() only store the providers. Nothing is resolved until injectMembers,
 * which calls get() on each provider in a fixed order and assigns each result through a static
 * setter for that field. The static setters can also be called alone to set one field. They write
 * the fields directly, so those fields must be visible from this package.
 */
package com.melsatra.mynetvue4.base;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.AppComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can serve many NVApplication objects; each injectMembers call asks every provider
 * again through get().
 */
public final class NVApplication_MembersInjector implements MembersInjector<NVApplication> {
  private final Provider<AppComponent> appComponentProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<UserComponentManager> userComponentManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<AmazonClientManager> amazonClientManagerProvider;

  public NVApplication_MembersInjector(
      Provider<AppComponent> appComponentProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<UserComponentManager> userComponentManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    this.appComponentProvider = appComponentProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.userComponentManagerProvider = userComponentManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
  }

  /**
   * Static factory matching the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<NVApplication> create(
      Provider<AppComponent> appComponentProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<UserComponentManager> userComponentManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new NVApplication_MembersInjector(
        appComponentProvider,
        keyManagerProvider,
        userComponentManagerProvider,
        nodeManagerProvider,
        amazonClientManagerProvider);
  }

  @Override
  public void injectMembers(NVApplication instance) {
    // Assignments run in field order, app component first and Amazon client manager last; if a
    // provider throws, the fields after it stay unset.
    injectAppComponent(instance, appComponentProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
    injectUserComponentManager(instance, userComponentManagerProvider.get());
    injectNodeManager(instance, nodeManagerProvider.get());
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
  }

  public static void injectAppComponent(NVApplication instance, AppComponent appComponent) {
    // Plain field write with no null check, so a null from a provider is stored as it is.
    instance.appComponent = appComponent;
  }

  public static void injectKeyManager(NVApplication instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }

  public static void injectUserComponentManager(
      NVApplication instance, UserComponentManager userComponentManager) {
    instance.userComponentManager = userComponentManager;
  }

  public static void injectNodeManager(NVApplication instance, DeviceNodeManager nodeManager) {
    instance.nodeManager = nodeManager;
  }

  public static void injectAmazonClientManager(
      NVApplication instance, AmazonClientManager amazonClientManager) {
    instance.amazonClientManager = amazonClientManager;
  }
}
