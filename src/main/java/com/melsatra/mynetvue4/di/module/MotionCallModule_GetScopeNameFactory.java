/*
 * Dagger Factory for the @MotionCallQualifier scope name; get() hands the stored MotionCallModule
 * to the static getScopeName, which returns its name or throws.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MotionCallModule_GetScopeNameFactory implements Factory<String> {
  private final MotionCallModule module;

  public MotionCallModule_GetScopeNameFactory(MotionCallModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static MotionCallModule_GetScopeNameFactory create(MotionCallModule module) {
    return new MotionCallModule_GetScopeNameFactory(module);
  }

  /**
   * A MotionCallModule built with a null name makes this throw a NullPointerException with the
   * message below.
   */
  public static String getScopeName(MotionCallModule instance) {
    return Preconditions.checkNotNull(
        instance.getScopeName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
