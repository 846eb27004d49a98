/*
 * Dagger Factory for the user's NvDataSet; each get() takes an NVApplication from
 * applicationProvider and passes it with the module to the static getDataSet, which checks the
 * result for null.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetDataSetFactory implements Factory<NvDataSet> {
  private final UserModule module;

  private final Provider<NVApplication> applicationProvider;

  public UserModule_GetDataSetFactory(
      UserModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NvDataSet get() {
    // The provider is queried on every call, but the module built its data set in its constructor,
    // so this application value is not used to create anything.
    return getDataSet(module, applicationProvider.get());
  }

  public static UserModule_GetDataSetFactory create(
      UserModule module, Provider<NVApplication> applicationProvider) {
    return new UserModule_GetDataSetFactory(module, applicationProvider);
  }

  /**
   * Returns the module's single cached data set, whose user name was set from the credential.
   */
  public static NvDataSet getDataSet(UserModule instance, NVApplication application) {
    return Preconditions.checkNotNull(
        instance.getDataSet(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
