/*
 * Typed binding for nv_title_bar_layout: it keeps a reference to each of the layout's eight views
 * as a final field, and also holds the NVTitleBarModel bound into the layout. The static inflate
 * and bind helpers pass the layout id and the default binding component to ViewDataBinding.
 * setModel is left abstract for a concrete subclass. NVTitleBar obtains an instance through
 * DataBindingUtil.inflate and reaches every child view through these fields.
 */
package com.melsatra.mynetvue4.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class NVTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView titleBarBackImage;
    @NonNull
    public final ImageView titleBarCenterImage;
    @NonNull
    public final NVTextView titleBarCenterText;
    @NonNull
    public final TextView titleBarLeftText;
    @NonNull
    public final TextView titleBarRecordingText;
    @NonNull
    public final CheckBox titleBarRightCb;
    @NonNull
    public final ImageView titleBarRightImage;
    @NonNull
    public final NVTextView titleBarRightText;
    /**
     * Null until setModel stores a model; getModel returns it as is, so callers must set it first,
     * as NVTitleBar.init does.
     */
    @Bindable
    protected NVTitleBar.NVTitleBarModel mModel;

    /**
     * Hands the component, root and local field count to the base class, then stores each view
     * reference once.
     */
    protected NVTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView titleBarBackImage, ImageView titleBarCenterImage, NVTextView titleBarCenterText,
                                TextView titleBarLeftText, TextView titleBarRecordingText, CheckBox titleBarRightCb,
                                ImageView titleBarRightImage, NVTextView titleBarRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBackImage = titleBarBackImage;
        this.titleBarCenterImage = titleBarCenterImage;
        this.titleBarCenterText = titleBarCenterText;
        this.titleBarLeftText = titleBarLeftText;
        this.titleBarRecordingText = titleBarRecordingText;
        this.titleBarRightCb = titleBarRightCb;
        this.titleBarRightImage = titleBarRightImage;
        this.titleBarRightText = titleBarRightText;
    }

    public abstract void setModel(@Nullable NVTitleBar.NVTitleBarModel model);

    @Nullable
    public NVTitleBar.NVTitleBarModel getModel() {
        return mModel;
    }

    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NVTitleBarBinding>inflateInternal(inflater, R.layout.nv_title_bar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NVTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NVTitleBarBinding>inflateInternal(inflater, R.layout.nv_title_bar_layout, null, false, component);
    }

    /**
     * Wraps an existing view inflated from nv_title_bar_layout; the result is cast to this type.
     */
    public static NVTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NVTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (NVTitleBarBinding)bind(component, view, R.layout.nv_title_bar_layout);
    }
}
