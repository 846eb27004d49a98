/*
 * Declares the binding type for layout view_motion_video_advertisement_item, exposing its one
 * TextView named ignore. A concrete subclass passes that view in through the protected
 * constructor. The inflate overloads create the layout, and bind wraps an existing view from it.
 * Overloads without a component take DataBindingUtil's default component, and the ones with a
 * component are marked deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewMotionVideoAdvertisementItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView ignore;

    /**
     * The TextView comes already looked up by the subclass, and _localFieldCount tells
     * ViewDataBinding how many observable slots to keep.
     */
    protected ViewMotionVideoAdvertisementItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ignore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ignore = ignore;
    }

    @NonNull
    public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root supplies layout parameters only and the new view stays
        // detached.
        return ViewDataBinding.<ViewMotionVideoAdvertisementItemBinding>inflateInternal(inflater, R.layout.view_motion_video_advertisement_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewMotionVideoAdvertisementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves the root without layout parameters from a container.
        return ViewDataBinding.<ViewMotionVideoAdvertisementItemBinding>inflateInternal(inflater, R.layout.view_motion_video_advertisement_item, null, false, component);
    }
    public static ViewMotionVideoAdvertisementItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewMotionVideoAdvertisementItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a view inflated from view_motion_video_advertisement_item can be bound here, since
        // the result is cast to this type.
        return (ViewMotionVideoAdvertisementItemBinding)bind(component, view, R.layout.view_motion_video_advertisement_item);
    }
}
