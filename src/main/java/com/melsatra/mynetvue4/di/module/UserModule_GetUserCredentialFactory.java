/*
 * Dagger Factory for the NVUserCredential; get() passes the stored UserModule to the static
 * getUserCredential, which returns the credential the module read from its key manager.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetUserCredentialFactory implements Factory<NVUserCredential> {
  private final UserModule module;

  public UserModule_GetUserCredentialFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public NVUserCredential get() {
    return getUserCredential(module);
  }

  public static UserModule_GetUserCredentialFactory create(UserModule module) {
    return new UserModule_GetUserCredentialFactory(module);
  }

  /**
   * If the key manager gave the module a null credential, this throws a NullPointerException with
   * the message below.
   */
  public static NVUserCredential getUserCredential(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.getUserCredential(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
