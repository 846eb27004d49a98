/*
 * Supplies HistoryModule's scope name to Dagger as a Factory with no dependencies; each get()
 * reads the module's field through the static helper.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_GetScopeNameFactory implements Factory<String> {
  private final HistoryModule module;

  public HistoryModule_GetScopeNameFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static HistoryModule_GetScopeNameFactory create(HistoryModule module) {
    return new HistoryModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(HistoryModule instance) {
    // A HistoryModule built with a null name fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.getScopeName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
