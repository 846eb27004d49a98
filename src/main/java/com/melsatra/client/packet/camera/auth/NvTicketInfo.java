/*
 * Describes one media ticket: its ticket type, ticket string, server host and ports, and a channel
 * and token pair. Each field is tagged with an IoT key through INvIoTProperty. The two enum hooks
 * convert ENvTicketType to and from an integer code and leave every other enum type to
 * NvIoTPacket. The with methods set one field each and return this for chaining.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;

public class NvTicketInfo extends NvIoTPacket {
  
  @INvIoTProperty(name = ENvIoTKeys.TYPE)
  private         ENvTicketType          type;
  @INvIoTProperty(name = ENvIoTKeys.TICKET)
  private         String                  ticket;
  @INvIoTProperty(name = ENvIoTKeys.ADDRESS)
  private         String                  host;
  @INvIoTProperty(name = ENvIoTKeys.PORT)
  private         int                    port;
  @INvIoTProperty(name = ENvIoTKeys.SSL_PORT)
  private         int                    sslPort;
  @INvIoTProperty(name = ENvIoTKeys.CHANNEL)
  private         String                 channel;
  @INvIoTProperty(name = ENvIoTKeys.TOKEN)
  private         String                 token;
  
  @Override
  protected Enum<?> readEnumValue(final Class<?> classType, int value) throws JSONException {
    if (classType == ENvTicketType.class) {
      return ENvTicketType.parse(value);
    } else {
      return super.readEnumValue(classType, value);
    }
  }

  @Override
  protected Object writeEnumValue(final Class<?> classType, Object object) {
    if (classType == ENvTicketType.class) {
      return ((ENvTicketType)object).getCode();
    } else {
      return super.writeEnumValue(classType, object);
    }
  }

  public NvTicketInfo withType(final ENvTicketType type) {
    this.type = type;
    return this;
  }

  public NvTicketInfo withTicket(final String ticket) {
    this.ticket = ticket;
    return this;
  }
  
  public NvTicketInfo withHost(final String host) {
    this.host = host;
    return this;
  }
  
  public NvTicketInfo withSSLPort(final int port) {
    this.sslPort = port;
    return this;
  }

  public NvTicketInfo withPort(final int port) {
    this.port = port;
    return this;
  }
  
  public ENvTicketType getType() {
    return type;
  }
  
  public String getTicket() {
    return ticket;
  }
  
  public String getHost() {
    return host;
  }
  
  public int getPort() {
    return port;
  }

  /**
   * Falls back to the plain port when sslPort is outside 1 to 65535. For example, sslPort 0 with
   * port 8080 returns 8080, while sslPort 443 returns 443.
   */
  public int getSslPort() {
    if (this.sslPort > 0 && this.sslPort <= 0xFFFF) {
      return this.sslPort;
    } else {
      return getPort();
    }
  }

  public NvTicketInfo withChannel(final String channel) {
    this.channel = channel;
    return this;
  }

  public NvTicketInfo withToken(final String token) {
    this.token = token;
    return this;
  }

  public String getChannel() {
    return channel;
  }

  public String getToken() {
    return token;
  }

  @Override
  public String toString() {
    final StringBuilder ret = new StringBuilder();
    // Uses the channel and token form only when both are non-empty; if either is null or empty,
    // the host and port form is printed instead.
    if (StringUtils.isNullOrEmpty(channel) || StringUtils.isNullOrEmpty(token)) {
      ret.append("type:").append(type)
         .append(", h:").append(host)
         .append(", p:").append(port)
         .append(", ssl:").append(sslPort)
      ;
    } else {
      ret.append("type:").append(type)
         .append(", ch:").append(channel)
         .append(", token:").append(token)
      ;
    }
    return ret.toString();
  }
  
}
