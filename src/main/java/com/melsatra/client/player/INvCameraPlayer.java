/*
 * Declares the contract for a camera player. init binds it to a device node, a video view, a
 * service center, decoder choices and a callback, and feed hands it media frames one at a time.
 * The other methods control audio, the microphone, the speaker, volume and recording, and close
 * releases the player. Several of these operations report failure through NVCameraPlayerException.
 */
package com.melsatra.client.player;

import android.app.Activity;
import android.content.Context;

import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceCenter;

public interface INvCameraPlayer {

    String getCodecInfo();

    void init(NVLocalDeviceNode dev, INvVideoView videoView, NvCameraServiceCenter serviceCenter, boolean useHardwareDecoder, boolean allowDynamic, NVCameraPlayerCallback callback)
            throws NVCameraPlayerException;

    void close() throws NVCameraPlayerException;

    void closeAudio() throws NVCameraPlayerException;

    void resumeAudio(Activity act);

    boolean isMicrophoneEnabled();

    boolean isSpeakerEnabled();

    void setMic(boolean enabled);

    void setSpeaker(boolean enabled);

    void handleVolumeAction(boolean isUp);

    void startRecord(String logPrefix, String fileName, String thumbName) throws NVCameraPlayerException;

    void stopRecord(Context context, NVMediaConverterConfig.Builder builder, boolean force) throws NVCameraPlayerException;

    void setAudioChannelInfo(NvCameraChannelParamAudio channelInfo, boolean update)
            throws NVCameraPlayerException;

    /**
     * Takes one media frame per call; a failure to accept it surfaces as NVCameraPlayerException.
     */
    void feed(NvCameraMediaFrame frame) throws NVCameraPlayerException;

    void resetState();
}
