/*
 * Dagger Factory for the NvDataSyncAdapter; get() obtains an NVApplication from
 * applicationProvider and hands it, with the module, to the static getDataSyncAdapter, which
 * returns the module's adapter or throws on null.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetDataSyncAdapterFactory implements Factory<NvDataSyncAdapter> {
  private final UserModule module;

  private final Provider<NVApplication> applicationProvider;

  public UserModule_GetDataSyncAdapterFactory(
      UserModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NvDataSyncAdapter get() {
    // The first call on a module builds the adapter around the module's data set; later calls
    // still query the provider, but the module returns the cached adapter.
    return getDataSyncAdapter(module, applicationProvider.get());
  }

  public static UserModule_GetDataSyncAdapterFactory create(
      UserModule module, Provider<NVApplication> applicationProvider) {
    return new UserModule_GetDataSyncAdapterFactory(module, applicationProvider);
  }

  /**
   * The adapter returned wraps the same NvDataSet the data set factory supplies for this module.
   */
  public static NvDataSyncAdapter getDataSyncAdapter(UserModule instance, NVApplication application) {
    return Preconditions.checkNotNull(
        instance.getDataSyncAdapter(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
