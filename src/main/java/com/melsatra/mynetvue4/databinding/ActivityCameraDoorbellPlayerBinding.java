/*
 * Declares the typed binding for the doorbell player screen: public final references to each view
 * in that layout, a bindable DoorBellUiModel slot, and static factories that either inflate the
 * layout or bind to one already inflated. A concrete subclass fills the view fields through the
 * protected constructor and implements setPlayerModel, which stores into mPlayerModel, the value
 * getPlayerModel returns. Each factory ends in a ViewDataBinding call keyed on
 * R.layout.activity_camera_doorbell_player, and its result is cast to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton;
import com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCameraDoorbellPlayerBinding extends ViewDataBinding {
    @NonNull
    public final AudioOnlyButton btnDoorBellAudioOnly;
    @NonNull
    public final MediaRelativeLayout cameraPlayerActivityContentView;
    @NonNull
    public final ControlBar controlBar;
    @NonNull
    public final AudioOnlyCover doorBellAudioOnlyCover;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final MediaInfoView mediaInfoPanel;
    @NonNull
    public final MediaPlayerView mediaPlayer;
    @NonNull
    public final RecordingView mediaPlayerRecordingView;
    @NonNull
    public final VideoViewContainer mediaPlayerRoot;
    @NonNull
    public final VideoViewContainer mediaPlayerRoot2;
    @NonNull
    public final OSDView osdView;
    @NonNull
    public final PluginContainerPanel pluginPanel;
    @NonNull
    public final LinearLayout progressLoading;
    @NonNull
    public final LinearLayout retryView;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final VideoLoadingView videoLoading;
    /**
     * Written by the subclass's setPlayerModel; null until a model is set, or after null is
     * passed.
     */
    @Bindable
    protected DoorBellUiModel mPlayerModel;

    /**
     * The subclass passes the views in this parameter order from its mapped bindings array;
     * _localFieldCount is the number of observables it tracks.
     */
    protected ActivityCameraDoorbellPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AudioOnlyButton btnDoorBellAudioOnly,
        MediaRelativeLayout cameraPlayerActivityContentView, ControlBar controlBar,
        AudioOnlyCover doorBellAudioOnlyCover, LottieAnimationView lottie,
        MediaInfoView mediaInfoPanel, MediaPlayerView mediaPlayer,
        RecordingView mediaPlayerRecordingView, VideoViewContainer mediaPlayerRoot,
        VideoViewContainer mediaPlayerRoot2, OSDView osdView, PluginContainerPanel pluginPanel,
        LinearLayout progressLoading, LinearLayout retryView, NVTitleBar titleBar,
        TextView txtMessage, VideoLoadingView videoLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDoorBellAudioOnly = btnDoorBellAudioOnly;
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.controlBar = controlBar;
        this.doorBellAudioOnlyCover = doorBellAudioOnlyCover;
        this.lottie = lottie;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayerRecordingView = mediaPlayerRecordingView;
        this.mediaPlayerRoot = mediaPlayerRoot;
        this.mediaPlayerRoot2 = mediaPlayerRoot2;
        this.osdView = osdView;
        this.pluginPanel = pluginPanel;
        this.progressLoading = progressLoading;
        this.retryView = retryView;
        this.titleBar = titleBar;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
    }

    public abstract void setPlayerModel(@Nullable DoorBellUiModel PlayerModel);

    @Nullable
    public DoorBellUiModel getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which is null when none was set.
     */
    @NonNull
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it when attachToRoot is true,
        // and builds its binding; the cast throws ClassCastException if the layout binds to
        // another class.
        return (ActivityCameraDoorbellPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_doorbell_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is inflated detached and the caller must add it,
        // for example by passing getRoot() to setContentView.
        return (ActivityCameraDoorbellPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_doorbell_player, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as an activity's content root.
     */
    public static ActivityCameraDoorbellPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraDoorbellPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of activity_camera_doorbell_player; the binding reads its
        // child views from that tree.
        return (ActivityCameraDoorbellPlayerBinding)bind(component, view, R.layout.activity_camera_doorbell_player);
    }
}
