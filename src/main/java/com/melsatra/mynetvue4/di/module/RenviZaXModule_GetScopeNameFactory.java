package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RenviZaXModule scope name; a null name passed to the module's constructor throws a
 * NullPointerException on get().
 */
public final class RenviZaXModule_GetScopeNameFactory implements Factory<String> {
  private final RenviZaXModule module;

  public RenviZaXModule_GetScopeNameFactory(RenviZaXModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static RenviZaXModule_GetScopeNameFactory create(RenviZaXModule module) {
    return new RenviZaXModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(RenviZaXModule instance) {
    return Preconditions.checkNotNull(
        instance.getScopeName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
