/*
 * Maps provider codes read from JSON to enum constants and writes each constant back as its code.
 * NV_RELAY_V1 has a null code and is the fallback: create returns it for a null, empty or
 * unmatched string, while "NV_RELAY" yields NV_RELAY_V2.
 */
package com.melsatra.client.packet.camera.auth;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraAuthProvider {
  AGORA_RTSA("AGORA_RTSA"),
  KVS_WEBRTC("KVS_WEBRTC"),
  NV_RELAY_V1(null),
  NV_RELAY_V2("NV_RELAY"),
  ;
  
  private final String code;
  
  private ENvCameraAuthProvider(final String code) {
    this.code = code;
  }
  
  @JsonCreator
  public static ENvCameraAuthProvider create(final String code) {
    if (code == null || code.isEmpty()) {
      return NV_RELAY_V1;
    }
    
    for (final ENvCameraAuthProvider provider : ENvCameraAuthProvider.values()) {
      if (code.equals(provider.code)) {
        return provider;
      }
    }
    return NV_RELAY_V1;
  }
  
  @JsonValue
  public String getCode() {
    return code;
  }
}
