/*
 * Declares the binding type for layout view_network_tips, exposing one AppCompatButton named
 * btnReload. The inflate overloads build the layout, while bind wraps a view already inflated from
 * it. Calls without a component go through DataBindingUtil's default component, and those with one
 * are marked deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewNetworkTipsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnReload;

    /**
     * A concrete subclass hands over the resolved button, and _localFieldCount sets the number of
     * observable slots ViewDataBinding manages.
     */
    protected ViewNetworkTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnReload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
    }

    @NonNull
    public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters.
        return ViewDataBinding.<ViewNetworkTipsBinding>inflateInternal(inflater, R.layout.view_network_tips, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNetworkTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view has no container layout parameters.
        return ViewDataBinding.<ViewNetworkTipsBinding>inflateInternal(inflater, R.layout.view_network_tips, null, false, component);
    }
    public static ViewNetworkTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNetworkTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to have been inflated from view_network_tips.
        return (ViewNetworkTipsBinding)bind(component, view, R.layout.view_network_tips);
    }
}
