/*
 * Declares the typed binding for the playback player screen: a content layout, a FrameLayout named
 * fragment, a playback tab layout and a title bar, plus a bindable PlaybackFragmentModel. The
 * subclass fills the views through the protected constructor and implements setUiModel, which
 * stores into mUiModel, the value getUiModel returns. The static inflate and bind overloads all
 * resolve through ViewDataBinding for R.layout.activity_camera_playback_player, using the default
 * DataBindingComponent when none is passed.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.PlaybackTabLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCameraPlaybackPlayerBinding extends ViewDataBinding {
    @NonNull
    public final MediaRelativeLayout cameraPlayerActivityContentView;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final PlaybackTabLayout tabLayout;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Written by the subclass's setUiModel; null until a model is set.
     */
    @Bindable
    protected PlaybackFragmentModel mUiModel;

    /**
     * The subclass supplies the four views in this order from its mapped bindings.
     */
    protected ActivityCameraPlaybackPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView,
        FrameLayout fragment, PlaybackTabLayout tabLayout, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    public abstract void setUiModel(@Nullable PlaybackFragmentModel UiModel);

    @Nullable
    public PlaybackFragmentModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root; the cast throws if the
        // layout's binding is of another class.
        return (ActivityCameraPlaybackPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_playback_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return (ActivityCameraPlaybackPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_playback_player, null, false, component);
    }

    public static ActivityCameraPlaybackPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraPlaybackPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of activity_camera_playback_player.
        return (ActivityCameraPlaybackPlayerBinding)bind(component, view, R.layout.activity_camera_playback_player);
    }
}
