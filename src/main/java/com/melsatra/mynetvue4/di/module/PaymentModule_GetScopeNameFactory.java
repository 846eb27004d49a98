/*
 * Dagger Factory for the @PaymentQualifier scope name; get() passes the stored PaymentModule to
 * the static getScopeName, which returns the name set in its constructor.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_GetScopeNameFactory implements Factory<String> {
  private final PaymentModule module;

  public PaymentModule_GetScopeNameFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static PaymentModule_GetScopeNameFactory create(PaymentModule module) {
    return new PaymentModule_GetScopeNameFactory(module);
  }

  /**
   * A PaymentModule created with a null name causes a NullPointerException with this message here.
   */
  public static String getScopeName(PaymentModule instance) {
    return Preconditions.checkNotNull(
        instance.getScopeName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
