/*
 * Declares the binding type for the camera player's media info view. It exposes the view's two
 * LinearLayouts and three AppCompatTextViews as final fields and holds one bindable
 * MediaInfoViewModel. How the views react to the model is left to the subclass that implements
 * setModel. The static inflate and bind helpers all target R.layout.view_camera_player_media_info,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;

public abstract class NvUiCameraPlayerMediaInfoViewBinding extends ViewDataBinding {
    /**
     * The model's stream, service and collapse observables drive the two info texts and the
     * container's visibility.
     */
    @Bindable
    protected MediaInfoViewModel mModel;

    @NonNull
    public final LinearLayout mediaInfoContainer;

    @NonNull
    public final LinearLayout mediaInfoPanel;

    /**
     * Exposed only as a view reference: no binding expression writes to this toggle, so callers
     * wire it themselves.
     */
    @NonNull
    public final AppCompatTextView mediaInfoToggle;

    @NonNull
    public final AppCompatTextView mediaServiceInfo;

    @NonNull
    public final AppCompatTextView mediaStreamInfo;

    /**
     * The views arrive already resolved from the inflated layout, and the constructor only stores
     * them.
     */
    protected NvUiCameraPlayerMediaInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mediaInfoContainer, LinearLayout mediaInfoPanel, AppCompatTextView mediaInfoToggle,
            AppCompatTextView mediaServiceInfo, AppCompatTextView mediaStreamInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaInfoContainer = mediaInfoContainer;
        this.mediaInfoPanel = mediaInfoPanel;
        this.mediaInfoToggle = mediaInfoToggle;
        this.mediaServiceInfo = mediaServiceInfo;
        this.mediaStreamInfo = mediaStreamInfo;
    }

    public abstract void setModel(@Nullable MediaInfoViewModel Model);

    @Nullable
    public MediaInfoViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The new view is added to root only when attachToRoot is true.
        return (NvUiCameraPlayerMediaInfoViewBinding)inflateInternal(inflater,
            R.layout.view_camera_player_media_info, root, attachToRoot, component);
    }

    @NonNull
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraPlayerMediaInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root view.
        return (NvUiCameraPlayerMediaInfoViewBinding)inflateInternal(inflater,
            R.layout.view_camera_player_media_info, null, false, component);
    }

    public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NvUiCameraPlayerMediaInfoViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for an existing view under this layout id and casts it to this
        // type.
        return (NvUiCameraPlayerMediaInfoViewBinding)bind(component, view, R.layout.view_camera_player_media_info);
    }
}
