/*
 * Fills the package-private mSyncAdapter field of NvDataSyncService from a provider. injectMembers
 * takes a value from the provider on each call and writes it straight into the field. It must sit
 * in the same package as the service to reach that field.
 */
package com.melsatra.mynetvue4.service.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NvDataSyncService_MembersInjector
  implements MembersInjector<NvDataSyncService> {
  private final Provider<NvDataSyncAdapter> mSyncAdapterProvider;

  public NvDataSyncService_MembersInjector(Provider<NvDataSyncAdapter> mSyncAdapterProvider) {
    this.mSyncAdapterProvider = mSyncAdapterProvider;
  }

  public static MembersInjector<NvDataSyncService> create(Provider<NvDataSyncAdapter> mSyncAdapterProvider) {
    return new NvDataSyncService_MembersInjector(mSyncAdapterProvider);}

  @Override
  public void injectMembers(NvDataSyncService instance) {
    injectMSyncAdapter(instance, mSyncAdapterProvider.get());
  }

  /**
   * Static entry point that sets an adapter without a provider; the value, null included, is
   * stored as given.
   */
  public static void injectMSyncAdapter(NvDataSyncService instance, NvDataSyncAdapter mSyncAdapter) {
    instance.mSyncAdapter = mSyncAdapter;
  }
}
