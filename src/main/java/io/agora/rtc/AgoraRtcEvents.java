/*
 * Callback contract handed to AgoraRtcService.init or initWithName, with every callback taking the
 * channel id first so one implementation can serve several channels.
 */
package io.agora.rtc;

public interface AgoraRtcEvents {
  void onError(String channelId, int errCode, String errMsg);

  void onJoinChannelSuccess(String channelId, int uid);
  void onRejoinChannelSuccess(String channelId, int uid);
  void onConnectionLost(String channelId);

  void onAudioData(String channelId, int uid, char codec, byte audio_level, byte[] data);
  void onVideoData(String channelId, int uid, char codec, byte frame_type, byte rotation, boolean key, byte[] data);

  void onLocalUserRegistered(String channelId, int uid);
  void onRemoteUserRegistered(String channelId, int uid);
  void onUserMuteAudio(String channelId, int uid, boolean muted);
  void onUserMuteVideo(String channelId, int uid, boolean muted);

  /**
   * reason can be compared with AgoraRtcService.UserOfflineReason, which defines 0 for quit and 1
   * for dropped.
   */
  void onUserOffline(String channelId, int uid, int reason);
  void onUserJoined(String channelId, int uid, int elapsed);
  void onKeyFrameGenReq(String channelId, int modifyId, byte uid);
  void onTargetBitrateChanged(String channelId, int bitrate);
}
