/*
 * Declares the abstract binding for the fragment_camera_player layout: it holds the five bound
 * views and the bindable model and presenter, and provides static inflate and bind factories.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, with the
 * non-deprecated ones supplying the default binding component. Subclasses implement setModel and
 * setPresenter.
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

public abstract class FragmentCameraPlayerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnPause;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.CameraPlayerView cameraPlayer;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.ControlBar controlBar;
    @NonNull
    public final com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout pluginPanel;
    @NonNull
    public final com.melsatra.android.view.VideoViewContainer root;
    /**
     * Kept in protected fields so a subclass's setters can store them and the getters below can
     * return them.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter mPresenter;

    /**
     * The local field count goes to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    protected FragmentCameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView btnPause,
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerView cameraPlayer,
        com.melsatra.mynetvue4.ui.device.player.view.ControlBar controlBar,
        com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout pluginPanel,
        com.melsatra.android.view.VideoViewContainer root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPause = btnPause;
        this.cameraPlayer = cameraPlayer;
        this.controlBar = controlBar;
        this.pluginPanel = pluginPanel;
        this.root = root;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default component; pass attachToRoot true only when root is the parent that should
     * receive the view.
     */
    @NonNull
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the layout is set up for data binding, so the framework creates
        // a subclass of this type.
        return (FragmentCameraPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCameraPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_player, null, false, component);
    }

    @NonNull
    public static FragmentCameraPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is checked against the view's binding tag, so passing a view from another
        // layout does not produce this binding.
        return (FragmentCameraPlayerBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.fragment_camera_player);
    }


}
