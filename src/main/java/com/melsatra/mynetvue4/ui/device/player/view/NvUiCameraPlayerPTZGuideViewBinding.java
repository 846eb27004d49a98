/*
 * Declares the binding type for the camera player's PTZ guide layout, which has no bindable
 * variables and no view fields here. Its only members are the constructor and the static inflate
 * and bind helpers, all targeting R.layout.view_camera_player_ptz_guide. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do the
 * work.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerPTZGuideViewBinding extends ViewDataBinding {
    /**
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected NvUiCameraPlayerPTZGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (NvUiCameraPlayerPTZGuideViewBinding)inflateInternal(inflater,
            R.layout.view_camera_player_ptz_guide, root, attachToRoot, component);
    }

    @NonNull
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraPlayerPTZGuideViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned view
        // itself.
        return (NvUiCameraPlayerPTZGuideViewBinding)inflateInternal(inflater,
            R.layout.view_camera_player_ptz_guide, null, false, component);
    }

    public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NvUiCameraPlayerPTZGuideViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for an existing view under this layout id and casts it to this
        // type.
        return (NvUiCameraPlayerPTZGuideViewBinding)bind(component, view, R.layout.view_camera_player_ptz_guide);
    }
}
