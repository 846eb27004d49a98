/*
 * Base binding for the lab feature row layout, exposing its clickable item view and a bindable
 * LabFeature model. Every static inflate and bind helper resolves to the same layout resource. The
 * overloads without a component pass the default binding component, and the concrete subclass
 * supplies setModel.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public abstract class LabFeatureItemBinding extends ViewDataBinding {
    @NonNull
    public final NvClickableItem feature;

    @Bindable
    protected LabFeature mModel;

    protected LabFeatureItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NvClickableItem feature
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feature = feature;
    }

    public abstract void setModel(@Nullable LabFeature model);

    @Nullable
    public LabFeature getModel() {
        return mModel;
    }

    @NonNull
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LabFeatureItemBinding>inflateInternal(inflater, R.layout.item_device_lab_feature, root, attachToRoot, component);
    }
    @NonNull
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<LabFeatureItemBinding>inflateInternal(inflater, R.layout.item_device_lab_feature, null, false, component);
    }
    public static LabFeatureItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabFeatureItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast holds only when the view came from this
        // same layout.
        return (LabFeatureItemBinding)bind(component, view, R.layout.item_device_lab_feature);
    }
}
