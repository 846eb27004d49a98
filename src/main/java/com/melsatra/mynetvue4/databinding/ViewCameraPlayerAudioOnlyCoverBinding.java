/*
 * Gives typed access to the three views of the audio-only cover layout and to the
 * AudioOnlyCoverModel bound to them. A caller gets an instance in one of two ways: by inflating
 * R.layout.view_camera_player_audio_only_cover, or by binding a view already inflated from that
 * layout. Every overload without a component argument passes DataBindingUtil's default component
 * on to the overload that takes one. Subclasses supply setModel, which stores the model and
 * schedules the views to be refreshed from it.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel;
import com.melsatra.mynetvue4.view.CircleImageView;

/**
 * getModel returns whatever setModel last stored, which is null until a model has been set.
 */
public abstract class ViewCameraPlayerAudioOnlyCoverBinding extends ViewDataBinding {

    // Holding Variables
    @Nullable
    @Bindable
    protected AudioOnlyCoverModel mModel;

    /**
     * These view references are set once in the constructor and never reassigned; the subclass
     * finds them in the inflated tree before calling it.
     */
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final AppCompatImageView imgLogo;
    @NonNull
    public final AppCompatTextView txtName;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * subclass passes the three views after mapping the inflated layout.
     */
    protected ViewCameraPlayerAudioOnlyCoverBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , CircleImageView imgAvatar
            , AppCompatImageView imgLogo
            , AppCompatTextView txtName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgLogo = imgLogo;
        this.txtName = txtName;
    }

    public abstract void setModel(@Nullable AudioOnlyCoverModel model);
    public @Nullable AudioOnlyCoverModel getModel() { return mModel; }

    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup viewGroup
            , boolean attachToRoot
            , @Nullable Object component) {
        // viewGroup only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated root is also added to it.
        return ViewDataBinding.<ViewCameraPlayerAudioOnlyCoverBinding>inflateInternal(inflater, R.layout.view_camera_player_audio_only_cover, viewGroup, attachToRoot, component);
    }
    @NonNull
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With no parent, the root gets no layout parameters from a container and is left detached
        // for the caller to add.
        return ViewDataBinding.<ViewCameraPlayerAudioOnlyCoverBinding>inflateInternal(inflater, R.layout.view_camera_player_audio_only_cover, null, false, component);
    }
    public static ViewCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerAudioOnlyCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created, so the cast assumes view is the root of
        // this layout.
        return (ViewCameraPlayerAudioOnlyCoverBinding)bind(component, view, R.layout.view_camera_player_audio_only_cover);
    }
}
