/*
 * Observable state for the player screen, exposed as data-binding fields and grouped into control
 * bar, OSD, recording, video loading, page loading and media info sub-models, plus flags for
 * screen mode and device capabilities. init resets this state for a device and player type.
 * Setters keep values in step across sub-models; full-screen mode, for example, is copied into
 * four fields. showToast shows a message and schedules it to hide after three seconds, cancelling
 * any pending hide, and several queries combine fields to decide whether control bars are shown or
 * held.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class PlayerModel {

    private static final Logger LOG = LoggerFactory.getLogger(PlayerModel.class.getSimpleName());

    /**
     * A value in seconds, because it is paired with TimeUnit.SECONDS in showToast.
     */
    private static final long TOAST_AUTO_DISMISS_DELAY = 3;

    public ControlBarModel controlBar = new ControlBarModel();

    public OSDViewModel osd = new OSDViewModel();

    public RecordingViewModel recordingView = new RecordingViewModel();

    public VideoLoadingViewModel videoLoading = new VideoLoadingViewModel();

    public PageLoadingViewModel pageLoading = new PageLoadingViewModel();

    public MediaInfoViewModel mediaInfo = new MediaInfoViewModel();

    public ObservableField<String> toastMessage = new ObservableField<>("");

    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> leftTitle = new ObservableField<>("");

    public ObservableBoolean isFullScreen = new ObservableBoolean(false);

    public ObservableBoolean isVideoViewResizeEnabled = new ObservableBoolean(false);

    public ObservableBoolean withWhiteTextButtonsWhenFullScreen = new ObservableBoolean(true);

    public ObservableBoolean isRetryVisible = new ObservableBoolean(false);

    public ObservableBoolean isToastVisible = new ObservableBoolean(false);

    public ObservableBoolean isPTZGuideVisible = new ObservableBoolean(false);

    public ObservableBoolean supportSpeakingTip = new ObservableBoolean(false);

    public ObservableBoolean isLightOn = new ObservableBoolean(false);

    public ObservableBoolean supportUnlock = new ObservableBoolean(false);

    public ObservableBoolean supportLightControl = new ObservableBoolean(false);

    public ObservableBoolean supportTalk = new ObservableBoolean(false);

    public ObservableBoolean supportTwoWayTalk = new ObservableBoolean(false);

    /**
     * Only stored here: set by setShouldCheckPlayTime and read by shouldCheckPlaybackTime.
     */
    private boolean shouldCheckPlayTime = false;

    private String serialNumber;

    /**
     * While true, setThumbnailLoaded does nothing; init resets it to false.
     */
    private boolean isThumbnailLoadingIgnore;

    private final boolean multiScreensEnabled;

    /**
     * The pending auto-hide timer for the toast, replaced by each showToast call.
     */
    private Disposable disposableHideToast;

    public PlayerModel(boolean multiScreensEnabled) {
        this.multiScreensEnabled = multiScreensEnabled;
    }

    public void init(Context context, NVLocalDeviceNode device, PlayerType playerType) {
        isVideoViewResizeEnabled.set(PreferencesUtils.isVideoViewResizeEnabled(context));
        isThumbnailLoadingIgnore = false;
        controlBar.mediaQuality.set(ENvMediaQuality.AUTO);
        controlBar.mediaQualityText.set(context.getString(R.string.LivePlay_Text_ResolutionAuto));
        // The initial full-screen state follows the current orientation, so landscape starts full
        // screen.
        setIsFullScreen(ViewUtils.isOrientationLandscape(context));
        setLoading(false);
        // A fresh session starts with the video loading overlay and its progress shown and no
        // thumbnail; setVideoLoading also hides retry.
        setVideoLoading(true);
        setVideoProgressLoading(true);
        videoLoading.thumbnailLoaded.set(false);
        isToastVisible.set(false);
        // The message is preloaded but stays hidden until the toast is made visible.
        toastMessage.set(context.getString(R.string.Replay_Text_LatestVideoTip));
        setPTZGuideVisible(false);
        // Audio starts open for every type except LIVE; CALL and both playback types start with
        // audio on.
        setAudioOpen(playerType != PlayerType.LIVE);
        setMicrophoneEnabled(false);
        setRecording(false);
        // With a null device, the device fields keep earlier values; serialNumber, for example, is
        // not cleared.
        if (device != null) {
            // True only for a talk-capable device without two-way talk.
            supportSpeakingTip.set(device.supportTalk() && !device.supportTwoWayTalk());
            osd.init(context, device);
            setLeftTitle(context.getString(R.string.Home_Text_Title));
            supportUnlock.set(device.supportLockControl());
            supportLightControl.set(device.supportLightControl());
            setLightState(device.light);
            boolean isTwoWayDevice = device.supportTwoWayTalk();
            boolean isDoorbellDevice = device.supportTalk();
            // The two flags never both hold: talk with two-way gives supportTalk false and
            // supportTwoWayTalk true, talk alone gives true and false, and no talk gives both
            // false.
            supportTalk.set(isDoorbellDevice ? !isTwoWayDevice : false);
            supportTwoWayTalk.set(isDoorbellDevice ? isTwoWayDevice : false);
            serialNumber = device.getSerialNumber();
        }
    }

    public boolean isMultiScreensEnabled() {
        return multiScreensEnabled;
    }

    public void setTitle(String text) {
        title.set(text);
    }

    public void setLeftTitle(String text) {
        leftTitle.set(text);
    }

    public void setIsFullScreen(boolean isFullScreen) {
        // Four fields are kept in sync so each sub-view sees the same mode.
        this.isFullScreen.set(isFullScreen);
        this.controlBar.isFullScreen.set(isFullScreen);
        this.osd.isFullScreen.set(isFullScreen);
        this.recordingView.isFullScreen.set(isFullScreen);
    }

    public void setThumbnailLoaded() {
        if (isThumbnailLoadingIgnore) {
            return;
        }
        videoLoading.thumbnailLoaded.set(true);
    }

    public void setLoading(boolean isLoading) {
        pageLoading.visible.set(isLoading);
    }

    public void setVideoLoading(boolean isLoading) {
        videoLoading.visible.set(isLoading);
        // Any change to video loading also hides the retry button.
        isRetryVisible.set(false);
    }

    public void setDeviceDisconnected() {
        setVideoLoading(false);
    }

    public void setVideoProgressLoading(boolean isLoading) {
        videoLoading.loading.set(isLoading);
    }

    public void setPTZGuideVisible(boolean visible) {
        isPTZGuideVisible.set(visible);
    }

    public boolean isRecording() {
        return recordingView.visible.get();
    }

    public void setRecording(boolean isRecording) {
        recordingView.visible.set(isRecording);
    }

    public void setMediaInfoPanelVisible(boolean visible) {
        mediaInfo.visible.set(visible);
    }

    public void setMediaStreamInfo(String streamInfo) {
        // Stream info arriving while the panel is hidden is dropped, not stored for later.
        if (!mediaInfo.visible.get()) {
            return;
        }
        mediaInfo.stream.set(streamInfo);
    }

    public void setMediaServiceInfo(String text) {
        if (!mediaInfo.visible.get()) {
            return;
        }
        mediaInfo.service.set(text);
    }

    public void showToast(String text) {
        toastMessage.set(text);
        isToastVisible.set(true);
        // Cancelling the old timer gives a new toast the full three seconds instead of letting an
        // earlier timer hide it early.
        RxJavaUtils.unsubscribe(disposableHideToast);
        disposableHideToast = Observable.timer(TOAST_AUTO_DISMISS_DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> hideToast(),
                        RxJavaUtils.emptyErrorHandler());
    }

    private void hideToast() {
        isToastVisible.set(false);
    }


    public void setMediaQuality(Resources res, ENvMediaQuality quality) {
        controlBar.setMediaQuality(res, quality);
    }

    public void setStreamModeVisible(boolean visible) {
        controlBar.streamModeVisible.set(visible);
    }

    public boolean isAudioOpen() {
        return controlBar.isAudioOpen.get();
    }

    public void setAudioOpen(boolean isOpen) {
        controlBar.isAudioOpen.set(isOpen);
    }

    public boolean isMicrophoneEnabled() {
        return controlBar.getMicrophoneStatus();
    }

    public void setMicrophoneEnabled(boolean enabled) {
        controlBar.setMicrophoneEnabled(enabled);
    }

    public boolean isBuzzerEnabled() {
        return controlBar.buzzerEnabled.get();
    }

    public void setBuzzerEnabled(boolean enabled) {
        controlBar.buzzerEnabled.set(enabled);
    }

    public void setOSDTimestamp(String timestamp) {
        osd.timestamp.set(timestamp);
    }

    public void setLightState(boolean isOn) {
        isLightOn.set(isOn);
    }

    /**
     * The bottom bar is held while the video loading overlay is visible, the same test as
     * isLoadingVisible.
     */
    public boolean shouldHoldBottomBar() {
        return videoLoading.visible.get();
    }

    public boolean isLoadingVisible() {
        return videoLoading.visible.get();
    }

    public boolean shouldIgnoreShowingControlBars() {
        // && binds tighter than ||, so this is true when recording, when loading, or when a
        // speaking-tip device has its microphone on.
        return isRecording() || isLoadingVisible() || supportSpeakingTip.get() && isMicrophoneEnabled();
    }

    @SuppressWarnings("unchecked")
    public <T extends PlayerModel> T wrap() {
        return (T)this;
    }

    public void setShouldCheckPlayTime(boolean shouldCheckPlayTime) {
        this.shouldCheckPlayTime = shouldCheckPlayTime;
    }

    public boolean shouldCheckPlaybackTime() {
        return shouldCheckPlayTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
