/*
 * Wraps an INvCameraPlayer for the player screen and guards each call against a missing player or
 * missing input. The constructor builds the underlying player with audio-effect settings read from
 * preferences. After that, init binds it to a device and its video view. resume and pause switch
 * speaker and microphone and open or close audio. The recorder methods start and stop recording.
 * The setAudioInfo and setVideoInfo methods push channel parameters to the player or view. release
 * closes the player in the background. The video view is held only weakly, so this wrapper never
 * keeps the view alive.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.glutils.LensPresets;
import com.melsatra.client.media.audio.NvAudioConfig;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayer;
import com.melsatra.client.player.INvVideoView;
import com.melsatra.client.player.NVCameraPlayerCallback;
import com.melsatra.client.player.NVCameraPlayerException;
import com.melsatra.client.player.NVCameraPlayerFactory;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.utils.MediaMaterial;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraPlayer {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleCameraPlayer.class.getSimpleName());
    private final INvCameraPlayer realPlayer;
    /**
     * Weak so the player wrapper does not keep the view, and with it the screen, reachable. Every
     * user re-reads it and may get null.
     */
    private final WeakReference<INvVideoView> videoViewRef;
    private final PlayerType type;
    /**
     * Pending background close-audio task started by pause. It is disposed by resume and by the
     * next pause so that two close tasks never overlap.
     */
    private Disposable mTaskCloseAudio;

    public SimpleCameraPlayer(@NonNull final Context context,
                              @NonNull final PlayerType type,
                              @NonNull final INvVideoView videoView,
                              final boolean alwaysMuted) {
        videoViewRef = new WeakReference<>(videoView);
        NVApplication application = NVApplication.get(context);
        // Echo cancelling, noise suppression and gain control are read once here and fixed for
        // this player's lifetime. Changing the preferences later only affects players built
        // afterwards.
        boolean useAcousticEchoCanceler = PreferencesUtils.useAcousticEchoCanceler(application);
        boolean useNoiseSuppressor = PreferencesUtils.useNoiseSuppressor(application);
        boolean useAutomaticGainControl = PreferencesUtils.useAutomaticGainControl(application);
        this.type = type;
        LOG.info("using audio effects: aec:{}, ns:{}, agc:{}, type:{}",
                useAcousticEchoCanceler,
                useNoiseSuppressor,
                useAutomaticGainControl,
                type);

        realPlayer = NVCameraPlayerFactory.getPlayer(application, alwaysMuted, new NvAudioConfig(0, 2)
                .useAcousticEchoCanceler(useAcousticEchoCanceler)
                .useNoiseSuppressor(useNoiseSuppressor)
                .useAutomaticGainControl(useAutomaticGainControl)
        );
    }

    public INvCameraPlayer getRealPlayer() {
        return realPlayer;
    }

    /**
     * Legacy path that uses the device's own camera service. Android audio is set up only when the
     * device supports audio switching and this is not a LIVE player, and the microphone only when
     * the device supports talk. Failures are logged and ignored, so the player stays
     * uninitialized.
     */
    @Deprecated
    public void init(@Nullable NVLocalDeviceNode device,
                     @NonNull NVCameraPlayerCallback playerCallback) {
        if (realPlayer == null || device == null) {
            LOG.warn("invalid: player:{}, device:{}", (realPlayer == null ? "N" : "Y"), (device != null ? "Y" : "N"));
            return;
        }

        try {
            realPlayer.init(device, videoViewRef.get(), device.getCameraService(),
                    device.supportAudioSwitch() && type != PlayerType.LIVE,
                    device.supportTalk(),
                    playerCallback);
        } catch (Exception e) {
            LOG.warn("ignore: {}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Same as the legacy init, except the caller chooses the service center and whether Android
     * audio and microphone are set up. A null device only logs a warning, and exceptions from the
     * player are swallowed.
     */
    public void init(@Nullable NVLocalDeviceNode device,
                     @NonNull NvCameraServiceCenter cameraServiceCenter,
                     @NonNull NVCameraPlayerCallback playerCallback,
                     boolean initAndroidAudio,
                     boolean initAndroidMicrophone) {
        if (realPlayer == null || device == null) {
            LOG.warn("invalid: player:{}, device:{}", (realPlayer == null ? "N" : "Y"), (device != null ? "Y" : "N"));
            return;
        }

        try {
            realPlayer.init(device, videoViewRef.get(), cameraServiceCenter,
                    initAndroidAudio,
                    initAndroidMicrophone,
                    playerCallback);
        } catch (Exception e) {
            LOG.warn("ignore: {}", Throwables.getStackTraceAsString(e));
        }
    }

    public void resume(@Nullable Context context,
                       boolean speakerOn,
                       boolean micOn) {
        // Disposing first drops a close-audio task from pause that has not run yet, so audio
        // reopened here is not closed right after.
        RxJavaUtils.unsubscribe(mTaskCloseAudio);

        if (realPlayer == null) {
            LOG.warn("invalid: player:null");
            return;
        }

        realPlayer.setSpeaker(speakerOn);
        realPlayer.setMic(micOn);

        // resumeAudio needs an Activity, so for a plain Context or null only the speaker and
        // microphone flags are applied.
        if (context instanceof Activity) {
            realPlayer.resumeAudio((Activity) context);
        }
    }

    void pause(@Nullable Context context,
               final boolean isAudioPlaying,
               boolean isRecording)
    {
        if (realPlayer == null) {
            LOG.warn("invalid: player:null, audio:{}, recording:{}", isAudioPlaying, isRecording);
            return;
        }

        RxJavaUtils.unsubscribe(mTaskCloseAudio);

        // The mic and speaker are switched off in doOnSubscribe. Because that operator sits after
        // subscribeOn, this happens at once on the calling thread. Only the closeAudio call, made
        // just when audio was playing, runs on the io scheduler. The result and any error are
        // ignored.
        mTaskCloseAudio = Observable
                .fromCallable(() -> {
                    if (isAudioPlaying) {
                        realPlayer.closeAudio();
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    realPlayer.setMic(false);
                    realPlayer.setSpeaker(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        closeResult -> {},
                        throwable -> {}
                );

        // Passing canceled=true discards any recording in progress instead of finishing it as a
        // normal recording.
        stopRecorder(context, true);
    }

    public void handleVolumeAction(boolean isAdd) {
        if (realPlayer != null) {
            realPlayer.handleVolumeAction(isAdd);
        }
    }

    /**
     * Going back to live restores the caller's microphone choice. The replay counterpart below
     * always forces the microphone off.
     */
    void resetToPlayLive(boolean micOn) {
        if (realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setMic(micOn);
    }

    void resetToReplay() {
        if (realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }

        realPlayer.setMic(false);
    }

    void resetState() {
        if (realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.resetState();
    }

    public void setAndroidSpeakerEnabled(boolean enableSpeaker) {
        if (null == realPlayer) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setSpeaker(enableSpeaker);
    }

    public boolean isAndroidSpeakerEnabled() {
        return null != realPlayer && realPlayer.isSpeakerEnabled();
    }

    public void setAndroidMicrophoneEnabled(boolean enableMic) {
        if (null == realPlayer) {
            LOG.warn("invalid: player null");
            return;
        }
        realPlayer.setMic(enableMic);
    }

    public boolean isAndroidMicrophoneEnabled() {
        return null != realPlayer && realPlayer.isMicrophoneEnabled();
    }

    /**
     * Returns true only when startRecord returns normally. A missing player, an empty serial
     * number or any exception from startRecord gives false. The input and output paths are not
     * checked here.
     */
    public boolean startRecorder(String inputPath, String outputPath, String dspDeviceSerialNo) {
        try {
            if (realPlayer == null || TextUtils.isEmpty(dspDeviceSerialNo)) {
                LOG.warn("invalid: player:{}, dir:{} -> {}, device:{}", realPlayer, inputPath, outputPath, dspDeviceSerialNo);
                return false;
            }

            realPlayer.startRecord(inputPath, outputPath, dspDeviceSerialNo);
            return true;

        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public void stopRecorder(Context context, boolean canceled) {
        try {
            if (realPlayer == null) {
                LOG.warn("unsatisfied: player:null, canceled:{}", canceled);
                return;
            }
            // MediaMaterial.config(context) supplies the media settings the player uses to finish
            // or discard the recording. Exceptions are logged and not rethrown.
            realPlayer.stopRecord(context, MediaMaterial.config(context), canceled);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    public void setAudioInfo(NvCameraChannelInfo info, boolean micAvailable) {
        if (realPlayer == null || info == null) {
            LOG.warn("invalid: player:{}, info:{}", realPlayer, info);
            return;
        }

        // The channel's param must be audio parameters for this cast to succeed. Only
        // NVCameraPlayerException from the player is caught below.
        NvCameraChannelParamAudio param = (NvCameraChannelParamAudio) info.param;
        try {
            realPlayer.setAudioChannelInfo(param, micAvailable);
        } catch (NVCameraPlayerException e) {
            LOG.warn("err:{}", Throwables.getStackTraceAsString(e));
        }
    }

    void setVideoInfo(@NonNull NvCameraChannelParamVideo param) {
        INvVideoView videoView = videoViewRef.get();
        if (videoView == null || param == null) {
            LOG.warn("invalid: videoView:{}, param:{}", videoView, param);
            return;
        }

        videoView.setParamVideo(param);
    }

    /**
     * Takes the lens parameters from the channel info, falling back to the ones stored for this
     * serial number. It corrects them with LensPresets, optionally mirrors the center point and
     * hands a copy to the view. Missing view, context, info or serial number, or no parameters
     * from either source, leave the view unchanged.
     */
    void setVideoInfo(@Nullable Context context,
                      @NonNull NvCameraChannelInfo info,
                      @NonNull String dspDeviceSerialNo,
                      boolean isFlipScreen) {
        INvVideoView videoView = videoViewRef.get();
        if (videoView == null
                || context == null
                || info == null
                || TextUtils.isEmpty(dspDeviceSerialNo)) {
            LOG.warn("invalid: cb:{}, ctx:{}, info:{}, serialNo.:{}", videoView, context, info, dspDeviceSerialNo);
            return;
        }

        NvCameraChannelParamVideo nvCameraChannelParamVideo = (NvCameraChannelParamVideo) info.param;
        NvCameraChannelParamVideo param = PreferencesUtils.loadVideoParams(context, dspDeviceSerialNo);

        // When the channel carries no video parameters, the stored copy is used directly. In that
        // case both variables refer to the same object in the correction step below.
        if (nvCameraChannelParamVideo == null) {
            nvCameraChannelParamVideo = param;
            LOG.warn("storedVideoParam: {}", param);
        }

        if (nvCameraChannelParamVideo == null) {
            LOG.warn("invalid: videoParam null");
            return;
        }

        // With stored values present they take part in correcting the channel parameters. Without
        // them, defaults are applied.
        if (param == null) {
            LensPresets.fixVideoParamByDefault(nvCameraChannelParamVideo);
        } else {
            LensPresets.fixVideoParam(param, nvCameraChannelParamVideo);
        }

        NvCameraChannelParamVideo result = null;
        try {
            // The copy keeps the flip below from altering the channel or stored object. If cloning
            // fails, a fresh instance filled with defaults is shown instead of the real
            // parameters.
            result = nvCameraChannelParamVideo.clone();
        } catch (CloneNotSupportedException e) {
            result = new NvCameraChannelParamVideo();
            LensPresets.fixVideoParamByDefault(result);
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // Mirrors the center point across both axes for a flipped screen. For example, ppx 0.3 and
        // ppy 0.8 become 0.7 and 0.2.
        if (isFlipScreen) {
            result.ppx = 1f - result.ppx;
            result.ppy = 1f - result.ppy;
        }
        videoView.setParamVideo(result);
    }

    /**
     * Returns at once. The close runs on the io scheduler, and its outcome and any error are
     * dropped.
     */
    void release(final boolean anyPlayerInitialized) {
        if (realPlayer == null) {
            LOG.warn("invalid: player null");
            return;
        }

        Observable.fromCallable(() -> {
                    try {
                        // The player is closed only when the caller says a player was initialized.
                        // Otherwise the call just logs and skips the close.
                        if (realPlayer == null || !anyPlayerInitialized) {
                            LOG.warn("unsatisfied: player:{}, anyInit:{}",
                                    realPlayer == null ? "N" : "Y",
                                    anyPlayerInitialized);
                            return null;
                        }
                        LOG.info("close player on release");
                        realPlayer.close();
                    } catch (Exception e) {
                        LOG.error("{}", Throwables.getStackTraceAsString(e));
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        v -> {},
                        e -> {}
                );
    }
}
