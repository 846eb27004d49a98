/*
 * Callback contract for the RTM messaging path registered through AgoraRtcService.loginRtm;
 * onRtmEvent delivers its type and err as raw ints, which RtmEventType.parse and RtmErr.parse turn
 * into enum constants, falling back to UNKNOWN for unlisted codes.
 */
package io.agora.rtc;

public interface AgoraRtmEvents {

  enum RtmEventType {
    UNKNOWN(-1),
    LOGIN(0),
    KICKOFF(1),
    EXIT(2);

    private final int code;

    RtmEventType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    public static RtmEventType parse(int code) {
      for (RtmEventType err : RtmEventType.values()) {
        if (code == err.getCode())
          return err;
      }
      return UNKNOWN;
    }
  }

  enum RtmErr {
    UNKNOWN(-1),
    OK(0),
    FAILED(1),
    LOGIN_REJECTED(2),
    INVALID_RTM_UID(3),
    LOGIN_INVALID_TOKEN(5),
    LOGIN_NOT_AUTHORIZED(7),
    INVALID_APP_ID(101),

    LOOKUP_CHANNEL_REJECTED(105),
    TOKEN_EXPIRED(109),
    INVALID_TOKEN(110);

    private int code;

    RtmErr(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    /**
     * Same linear first-match scan as RtmEventType.parse; parse(4) and parse(6) fall between
     * listed codes and return UNKNOWN.
     */
    public static RtmErr parse(int code) {
      for (RtmErr err : RtmErr.values()) {
        if (err.getCode() == code) {
          return err;
        }
      }
      return UNKNOWN;
    }
  }

  void onRtmEvent(String token, int type, int err);

  void onRtmData(String account, byte[] data);

  void onSendRtmDataResult(int mid, int state);
}
