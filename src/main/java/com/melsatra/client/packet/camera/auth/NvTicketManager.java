/*
 * Holds the tickets for one camera session, plus its call type, serial number and caller details.
 * Call type, serial number and the ticket list are tagged for the IoT payload. The tickets sit in
 * one list guarded by its own monitor: setupLiveTicket stores a single ticket, setupDoorBellTicket
 * stores a video and an audio ticket, and the lookups pick a ticket either by position or by
 * ENvTicketType. The enum hooks convert call and event types to integer codes.
 */
package com.melsatra.client.packet.camera.auth;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.master.ENvTicketType;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvTicketManager extends NvIoTGroupedPacket {
  private static final Logger LOG = LoggerFactory.getLogger(NvTicketManager.class.getSimpleName());

  @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CALL_TYPE)
  private ENvRelayCallType       callType;
  @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SERIAL_NUMBER)
  private String                 serialnumber;
  @INvIoTProperty(group = ENvIoTGroup.PAYLOAD_ARRAY, name = ENvIoTKeys.PARAM)
  private final List<NvTicketInfo> ticketList = new ArrayList<>();

  /**
   * Unlike the fields above, these carry no INvIoTProperty tag and are set only through the with
   * methods.
   */
  private String                 visitorName;
  private String                 imageUrl;
  private String                 avatar;
  private NVDeviceEventTypeV2    intentType;

  @Override
  protected Enum<?> readEnumValue(final Class<?> classType, int value) throws JSONException {
    if (ENvRelayCallType.class == classType) {
      return ENvRelayCallType.parse(value);
    } else if (NVDeviceEventTypeV2.class == classType) {
      return NVDeviceEventTypeV2.parse(value);
    } else {
      return super.readEnumValue(classType, value);
    }
  }

  @Override
  protected Object writeEnumValue(final Class<?> classType, Object object) {
    if (ENvRelayCallType.class == classType) {
      // A null call type is written as UNKNOWN's code rather than passed on, and the same holds
      // for event types below.
      return (object == null) ? ENvRelayCallType.UNKNOWN.getCode() : ((ENvRelayCallType)object).getCode();
    } else if (NVDeviceEventTypeV2.class == classType) {
      return (object == null) ? NVDeviceEventTypeV2.UNKNOWN.getCode() : ((NVDeviceEventTypeV2)object).getCode();
    } else {
      return super.writeEnumValue(classType, object);
    }
  }
  
  public NvTicketManager withVisitorName(final String name) {
    this.visitorName = name;
    return this;
  }

  public NvTicketManager withAvatar(final String avatar) {
    this.avatar = avatar;
    return this;
  }

  public NvTicketManager withImageUrl(final String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * Zero is treated as DOOR_BELL_V2 before any parsing; every other value goes through
   * NVDeviceEventTypeV2.parse.
   */
  public NvTicketManager withIntentType(final int intentType) {
    if (intentType == 0) {
      this.intentType = NVDeviceEventTypeV2.DOOR_BELL_V2;
    } else {
      this.intentType = NVDeviceEventTypeV2.parse(intentType);
    }
    return this;
  }

  public NvTicketManager() {
  }

  public NvTicketManager withCallType(final ENvRelayCallType callType) {
    this.callType = callType;
    return this;
  }

  public void replaceCallType(final ENvRelayCallType newCallType) {
    // Only a value accepted by ENvRelayCallType.isValid replaces the current one, and the old and
    // new values are logged. Anything else throws IllegalArgumentException and leaves callType as
    // it was.
    if (ENvRelayCallType.isValid(newCallType)) {
      LOG.warn("callType changed: {} -> {}", this.callType, newCallType);
      this.callType = newCallType;
    } else {
      throw new IllegalArgumentException("Invalid callType:" + newCallType);
    }
  }

  public NVDeviceEventTypeV2 getIntentType() {
    // An unset or UNKNOWN intent reads as DOOR_BELL_V2, so callers never get null here.
    if (this.intentType == null || this.intentType == NVDeviceEventTypeV2.UNKNOWN) {
      return NVDeviceEventTypeV2.DOOR_BELL_V2;
    } else {
      return this.intentType;
    }
  }

  public String getSerialnumber() {
    return serialnumber;
  }
  
  public ENvRelayCallType getCallType() {
    return callType;
  }

  public String getVisitorName() {
    return visitorName;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * A null ticket is logged and ignored, and the existing tickets are kept; otherwise the list is
   * emptied and then holds exactly this one ticket.
   */
  public void setupLiveTicket(final NvTicketInfo mediaTicket) {
    if (mediaTicket == null) {
      LOG.error("setup with invalid ticket !!!");
      return;
    }
    synchronized (this.ticketList) {
      this.ticketList.clear();
      this.ticketList.add(mediaTicket);
    }
  }

  /**
   * Both tickets must be non-null or the list is left untouched. On success the list holds video
   * at index 0 and audio at index 1, and isDoorBell detects this by the list size.
   */
  public NvTicketManager setupDoorBellTicket(final NvTicketInfo videoTicket, final NvTicketInfo audioTicket) {
    if (videoTicket == null || audioTicket == null) {
      LOG.error("setup with invalid tickets !!!");
      return this;
    }
    synchronized (this.ticketList) {
      this.ticketList.clear();
      this.ticketList.add(videoTicket);
      this.ticketList.add(audioTicket);
      return this;
    }
  }

  /**
   * Maps a connection media type to a ticket type: VIDEO_ONLY to VIDEO, AUDIO_VIDEO to AUDIO_VIDEO
   * and AUDIO_ONLY to AUDIO; null or any other value takes the first ticket. A typed lookup
   * returns null when no ticket of that type is stored.
   */
  public NvTicketInfo getTicketByType(final ENvConnectionMediaType type) {
    final NvTicketInfo ticketInfo;
    if (type == null) {
      ticketInfo = tryGetTicket();
    } else {
      switch (type) {
        case VIDEO_ONLY:
          ticketInfo = getVideoTicket();
          break;
        case AUDIO_VIDEO:
          ticketInfo = getMediaTicket();
          break;
        case AUDIO_ONLY:
          ticketInfo = getAudioTicket();
          break;
        default:
          ticketInfo = tryGetTicket();
      }
    }

    return ticketInfo;
  }

  public NvTicketInfo tryGetTicket() {
    synchronized (this.ticketList) {
      // Returns the first ticket, which after a door bell setup is the video ticket, or null when
      // the list is empty.
      return this.ticketList.isEmpty() ? null : this.ticketList.get(0);
    }
  }

  public NvTicketInfo getMediaTicket() {
    return this.getTicketByType(ENvTicketType.AUDIO_VIDEO);
  }

  public NvTicketInfo getVideoTicket() {
    return this.getTicketByType(ENvTicketType.VIDEO);
  }

  public NvTicketInfo getAudioTicket() {
    return this.getTicketByType(ENvTicketType.AUDIO);
  }

  private NvTicketInfo getTicketByType(final ENvTicketType type) {
    synchronized (this.ticketList){
      // Returns the first match in list order; null entries are skipped.
      for (final NvTicketInfo ticketInfo : this.ticketList) {
        if (ticketInfo != null && ticketInfo.getType() == type) {
          return ticketInfo;
        }
      }
    }
    return null;
  }

  public static boolean isValid(final NvTicketManager ticketManager){
    return ticketManager != null && !ticketManager.ticketList.isEmpty();
  }

  public static boolean isDoorBell(final NvTicketManager ticketManager) {
    // setupLiveTicket leaves one ticket and setupDoorBellTicket leaves two, so a size above one is
    // read as a door bell setup.
    return ticketManager != null && ticketManager.ticketList.size() > 1;
  }

  @Deprecated
  public void reset(){
    ticketList.clear();
    intentType = NVDeviceEventTypeV2.UNKNOWN;
    callType = ENvRelayCallType.UNKNOWN;
    visitorName = null;
  }
}
