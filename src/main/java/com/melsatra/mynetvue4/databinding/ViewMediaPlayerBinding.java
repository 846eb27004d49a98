/*
 * Declares the binding type for layout view_media_player, exposing one VideoView from the client
 * player package. The inflate overloads build a new view tree from the layout, and bind wraps one
 * that already exists. Overloads without a component use DataBindingUtil's default, and those
 * taking one are marked deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.player.VideoView;
import com.melsatra.mynetvue4.R;

public abstract class ViewMediaPlayerBinding extends ViewDataBinding {

    @NonNull
    public final VideoView videoView;

    /**
     * The VideoView is resolved by the concrete subclass, and _localFieldCount fixes how many
     * observable slots ViewDataBinding reserves.
     */
    protected ViewMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
    }

    @NonNull
    public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root serves only for layout parameters.
        return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the view is inflated without container layout parameters.
        return ViewDataBinding.<ViewMediaPlayerBinding>inflateInternal(inflater, R.layout.view_media_player, null, false, component);
    }
    public static ViewMediaPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from view_media_player.
        return (ViewMediaPlayerBinding)bind(component, view, R.layout.view_media_player);
    }
}
