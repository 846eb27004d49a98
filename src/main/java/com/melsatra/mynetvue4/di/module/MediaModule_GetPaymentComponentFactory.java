/*
 * Dagger Factory that asks a MediaModule for a PaymentModule built from a scoped name; the name
 * comes from scopedNameProvider at each get(), then goes through the static getPaymentComponent
 * with a null check.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_GetPaymentComponentFactory implements Factory<PaymentModule> {
  private final MediaModule module;

  private final Provider<String> scopedNameProvider;

  public MediaModule_GetPaymentComponentFactory(
      MediaModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public PaymentModule get() {
    // The provider is read on every get(), not at construction, so the name passed to the module
    // reflects whatever that provider yields at call time.
    return getPaymentComponent(module, scopedNameProvider.get());
  }

  public static MediaModule_GetPaymentComponentFactory create(
      MediaModule module, Provider<String> scopedNameProvider) {
    return new MediaModule_GetPaymentComponentFactory(module, scopedNameProvider);
  }

  /**
   * Throws a NullPointerException with this message if the MediaModule returns null for the given
   * name.
   */
  public static PaymentModule getPaymentComponent(MediaModule instance, String scopedName) {
    return Preconditions.checkNotNull(
        instance.getPaymentComponent(scopedName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
