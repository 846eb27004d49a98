/*
 * Declares the binding for the fragment_camera_sdcard_playback layout: final references to its
 * five views and the bindable SDCardPlaybackModel field that subclasses fill in. The static
 * inflate and bind factories all resolve to this layout id and cast the result to this type, so
 * they depend on the layout being mapped to this class.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class FragmentCameraSdcardPlaybackBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout cameraPlayerActivityContentView;
    @NonNull
    public final android.widget.FrameLayout fragmentCameraPlayer;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView mediaInfoPanel;
    @NonNull
    public final android.widget.FrameLayout pluginHolder;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.SdcardStatusView sdcardStatusView;
    /**
     * Written by the subclass's setModel; getModel only returns it and triggers nothing.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel mModel;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * are stored as given.
     */
    protected FragmentCameraSdcardPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout cameraPlayerActivityContentView
        , android.widget.FrameLayout fragmentCameraPlayer
        , com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView mediaInfoPanel
        , android.widget.FrameLayout pluginHolder
        , com.melsatra.mynetvue4.ui.device.player.view.SdcardStatusView sdcardStatusView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
        this.fragmentCameraPlayer = fragmentCameraPlayer;
        this.mediaInfoPanel = mediaInfoPanel;
        this.pluginHolder = pluginHolder;
        this.sdcardStatusView = sdcardStatusView;
    }
    /**
     * Implementations store the model and schedule a rebind; null is permitted.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel getModel() {
        return mModel;
    }
    @NonNull
    public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout is not bound to this class.
        return (FragmentCameraSdcardPlaybackBinding)inflateInternal(inflater, R.layout.fragment_camera_sdcard_playback, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraSdcardPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (FragmentCameraSdcardPlaybackBinding)inflateInternal(inflater, R.layout.fragment_camera_sdcard_playback, null, false, component);
    }
    public static FragmentCameraSdcardPlaybackBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; it binds the existing views instead of
        // inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCameraSdcardPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCameraSdcardPlaybackBinding)bind(component, view, R.layout.fragment_camera_sdcard_playback);
    }
}
