/*
 * Pairs a ticket manager with the time this response was created. isValid needs at least one
 * ticket and an age below the expiry window.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.relay.ENvRelayCallType;

public class NvCameraAuthResponse {
  /**
   * In milliseconds, so a response stays valid for just under 250 seconds after construction.
   */
  private static final long TICKET_EXPIRE_TIME = 250_000L;
  
  private final long             createTime = System.currentTimeMillis();
  private NvTicketManager        ticketManager;
  
  public NvCameraAuthResponse() {
    this(new NvTicketManager());
  }

  public NvCameraAuthResponse(final NvTicketManager tm) {
    this.ticketManager = tm;
  }

  public NvTicketInfo tryGetTicket() {
    return ticketManager.tryGetTicket();
  }

  /**
   * Sets the call type, then replaces the tickets with this single one; a null ticket keeps the
   * old tickets, but the call type still changes.
   */
  public NvCameraAuthResponse buildWith(final ENvRelayCallType callType, final NvTicketInfo mediaTicket) {
    ticketManager.withCallType(callType).setupLiveTicket(mediaTicket);
    return this;
  }

  public boolean isValid() {
    final long now = System.currentTimeMillis();
    return NvTicketManager.isValid(this.ticketManager) && (now - this.createTime < TICKET_EXPIRE_TIME);
  }

  public NvTicketManager getTicketManager() {
    return ticketManager;
  }
}
