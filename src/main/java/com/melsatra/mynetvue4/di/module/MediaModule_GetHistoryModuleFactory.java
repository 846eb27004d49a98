/*
 * Dagger Factory for the HistoryModule held by a MediaModule; get() passes the stored module to
 * the static getHistoryModule, which calls the module and checks the result.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_GetHistoryModuleFactory implements Factory<HistoryModule> {
  private final MediaModule module;

  public MediaModule_GetHistoryModuleFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public HistoryModule get() {
    return getHistoryModule(module);
  }

  public static MediaModule_GetHistoryModuleFactory create(MediaModule module) {
    return new MediaModule_GetHistoryModuleFactory(module);
  }

  /**
   * A null HistoryModule from the MediaModule surfaces here as a NullPointerException with the
   * message below instead of being returned.
   */
  public static HistoryModule getHistoryModule(MediaModule instance) {
    return Preconditions.checkNotNull(
        instance.getHistoryModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
