/*
 * Builder-style holder for the parameters of a camera auth request. Each with method stores one
 * value and returns this, so calls chain, and the plain accessors read the values back, with unset
 * ones staying null or false. The call type is normalized on the way in, and toString prints a
 * compact summary whose fields depend on the provider.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

public class NvCameraAuthRequest {
  
  private ENvRelayCallType           callType;
  private ENvConnectionMediaType     mediaType;
  private ENvCameraAuthProvider      provider;
  private String                     userName;
  private String                     serialNumber;
  private String                     serverInfo;
  private String                     key;
  private boolean                   supportSSL;
  private VideoCodec                videoCodec;
  private AudioCodec                audioCodec;
  private boolean                   trickleIce;
  private boolean                   useDataChannel;
  private boolean                   useTurn;
  
  public ENvRelayCallType callType() {
    return this.callType;
  }
  
  public ENvConnectionMediaType mediaType() {
    return this.mediaType;
  }
  
  public ENvCameraAuthProvider provider() {
    return this.provider;
  }
  
  public String userName() {
    return this.userName;
  }
  
  public String serialNumber() {
    return this.serialNumber;
  }
  
  public String serverInfo() {
    return this.serverInfo;
  }

  public boolean isSupportSSL() {
    return supportSSL;
  }

  public NvCameraAuthRequest withCallType(final ENvRelayCallType callType) {
    // Stored through fixCallType, so callType() never returns DOOR_BELL_CALL once set here.
    this.callType = fixCallType(callType);
    return this;
  }
  
  /**
   * Maps DOOR_BELL_CALL to CLIENT_CALL and passes every other value, null included, through
   * unchanged.
   */
  private ENvRelayCallType fixCallType(final ENvRelayCallType callType) {
    if (callType == ENvRelayCallType.DOOR_BELL_CALL) {
      return ENvRelayCallType.CLIENT_CALL;
    } else {
      return callType;
    }
  }

  public NvCameraAuthRequest withMediaType(final ENvConnectionMediaType type) {
    this.mediaType = type;
    return this;
  }
  
  public NvCameraAuthRequest withProvider(final ENvCameraAuthProvider provider) {
    this.provider = provider;
    return this;
  }
  
  public NvCameraAuthRequest withUserName(final String userName) {
    this.userName = userName;
    return this;
  }

  public NvCameraAuthRequest withSerialNumber(final String serialNumber) {
    this.serialNumber = serialNumber;
    return this;
  }
  
  public NvCameraAuthRequest withServerInfo(final String serverInfo) {
    this.serverInfo = serverInfo;
    return this;
  }
  
  public NvCameraAuthRequest withKey(final String key) {
    this.key = key;
    return this;
  }

  public NvCameraAuthRequest withSSLSupport(final boolean supportSSL) {
    this.supportSSL = supportSSL;
    return this;
  }

  public String getKey() {
    return key;
  }
  
  public boolean isValid() {
    return true;
  }
  
  @Override
  public String toString() {
    final StringBuilder ret = new StringBuilder();
    // With user u, serial s, provider NV_RELAY_V2 and nothing else set, the result reads
    // usr:u,sn:s,task:null,ssl:false,provider:NV_RELAY_V2/NV_RELAY.
    ret.append("usr:").append(userName)
       .append(",").append("sn:").append(serialNumber);
    // Server and key appear only for NV_RELAY_V1; other providers print just user, serial, task,
    // SSL flag and provider.
    if (provider == ENvCameraAuthProvider.NV_RELAY_V1) {
      ret.append(",").append("svr:").append(serverInfo)
         .append(",").append("key:").append(key);
    }
    ret.append(",").append("task:").append(callType)
       .append(",").append("ssl:").append(supportSSL)
       .append(",").append("provider:").append(provider)
       .append("/").append(provider == null ? null : provider.getCode())
    ;
    return ret.toString();
  }
  
  public static NvCameraAuthRequest parse(final String string) {
    return null;
  }
}
