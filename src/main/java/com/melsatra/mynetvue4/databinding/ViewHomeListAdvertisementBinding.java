/*
 * Declares the binding type for layout view_home_list_advertisement, exposing two ImageViews,
 * close and image. A concrete subclass fills both fields through the protected constructor. The
 * static inflate overloads create views from the layout, and the bind overloads attach to an
 * existing view tree. Overloads without a component use DataBindingUtil's default one, and those
 * taking one are marked deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewHomeListAdvertisementBinding extends ViewDataBinding {

    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView image;

    /**
     * The ImageViews arrive already looked up by the subclass, and _localFieldCount sets how many
     * observable slots it can register.
     */
    protected ViewHomeListAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close, ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.image = image;
    }

    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root contributes layout parameters only and the caller adds the
        // view itself.
        return ViewDataBinding.<ViewHomeListAdvertisementBinding>inflateInternal(inflater, R.layout.view_home_list_advertisement, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeListAdvertisementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the root view is created without container layout
        // parameters.
        return ViewDataBinding.<ViewHomeListAdvertisementBinding>inflateInternal(inflater, R.layout.view_home_list_advertisement, null, false, component);
    }
    public static ViewHomeListAdvertisementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHomeListAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
        // This works only on a view inflated from view_home_list_advertisement, because the result
        // is cast to this type.
        return (ViewHomeListAdvertisementBinding)bind(component, view, R.layout.view_home_list_advertisement);
    }
}
