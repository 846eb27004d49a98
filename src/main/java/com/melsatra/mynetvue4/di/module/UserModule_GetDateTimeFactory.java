/*
 * Dagger Factory for the @UserQualifier time string; get() calls the static getDateTime, which
 * asks the module for the current time through NvDateTimeUtils.getMills.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetDateTimeFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_GetDateTimeFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Calling this factory directly reads the clock each time; only the @UserScope binding in a
    // component holds one value.
    return getDateTime(module);
  }

  public static UserModule_GetDateTimeFactory create(UserModule module) {
    return new UserModule_GetDateTimeFactory(module);
  }

  public static String getDateTime(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.getDateTime(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
