/*
 * Declares the typed binding for the live camera player screen, holding public final references to
 * its views, three ratio buttons among them, and a bindable PlayerModel. The concrete subclass
 * sets the view fields through the protected constructor and implements setPlayerModel, which
 * writes mPlayerModel, the value getPlayerModel returns. The static inflate and bind overloads
 * with no component argument fetch the default DataBindingComponent and call the overloads that
 * take one, and those call ViewDataBinding for R.layout.activity_camera_live_player and cast the
 * result.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCameraLivePlayerBinding extends ViewDataBinding {
    @NonNull
    public final MediaRelativeLayout cameraPlayerActivityContentView;
    @NonNull
    public final ControlBar controlBar;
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
    public final Button ratio1;
    @NonNull
    public final Button ratio2;
    @NonNull
    public final Button ratio3;
    @NonNull
    public final LinearLayout retryView;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final VideoLoadingView videoLoading;
    /**
     * Set only through the subclass's setPlayerModel; stays null until a model is supplied.
     */
    @Bindable
    protected PlayerModel mPlayerModel;

    /**
     * Views arrive in this parameter order from the subclass's mapped bindings; _localFieldCount
     * tells the base class how many observables to track.
     */
    protected ActivityCameraLivePlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView,
        ControlBar controlBar, LottieAnimationView lottie, MediaInfoView mediaInfoPanel,
        MediaPlayerView mediaPlayer, RecordingView mediaPlayerRecordingView,
        VideoViewContainer mediaPlayerRoot, VideoViewContainer mediaPlayerRoot2, OSDView osdView,
        PluginContainerPanel pluginPanel, Button ratio1, Button ratio2, Button ratio3,
        LinearLayout retryView, NVTitleBar titleBar, TextView txtMessage,
        VideoLoadingView videoLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.controlBar = controlBar;
        this.lottie = lottie;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayerRecordingView = mediaPlayerRecordingView;
        this.mediaPlayerRoot = mediaPlayerRoot;
        this.mediaPlayerRoot2 = mediaPlayerRoot2;
        this.osdView = osdView;
        this.pluginPanel = pluginPanel;
        this.ratio1 = ratio1;
        this.ratio2 = ratio2;
        this.ratio3 = ratio3;
        this.retryView = retryView;
        this.titleBar = titleBar;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setPlayerModel(@Nullable PlayerModel PlayerModel);

    @Nullable
    public PlayerModel getPlayerModel() {
        return mPlayerModel;
    }

    /**
     * Passes on the default DataBindingComponent, which may be null when none was set.
     */
    @NonNull
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_camera_live_player under root, attaching it only when attachToRoot is
        // true; a binding of another class makes the cast throw ClassCastException.
        return (ActivityCameraLivePlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_live_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the caller receives a detached root view and must add
        // getRoot() to a window or parent itself.
        return (ActivityCameraLivePlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_live_player, null, false, component);
    }

    /**
     * Binds to a view tree already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCameraLivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraLivePlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of activity_camera_live_player, since the child views are
        // looked up from it.
        return (ActivityCameraLivePlayerBinding)bind(component, view, R.layout.activity_camera_live_player);
    }
}
