/*
 * Abstract binding for the device list page layout, holding its pull-to-refresh container,
 * recycler view and title text. Every inflate and bind factory builds it from
 * R.layout.mir_home_device_list_page.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeDeviceListPageBinding extends ViewDataBinding {
    @NonNull
    public final NvPtrFrameLayout ptrLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NVTextView titleText;
    /**
     * The concrete subclass passes in the views it found in the layout; the fields are final, so
     * they stay fixed for the binding's lifetime.
     */
    protected MIRHomeDeviceListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView recyclerView, NVTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ptrLayout = ptrLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
    @NonNull
    public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The shorter overloads fill in DataBindingUtil's default component and delegate to the
        // ones that take a component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MIRHomeDeviceListPageBinding>inflateInternal(inflater, R.layout.mir_home_device_list_page, root, attachToRoot, component);
    }
    @NonNull
    public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MIRHomeDeviceListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        return ViewDataBinding.<MIRHomeDeviceListPageBinding>inflateInternal(inflater, R.layout.mir_home_device_list_page, null, false, component);
    }
    public static MIRHomeDeviceListPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MIRHomeDeviceListPageBinding bind(@NonNull View view, @Nullable Object component) {
        // bind wraps an already inflated view, and the cast assumes that view came from this
        // layout.
        return (MIRHomeDeviceListPageBinding)bind(component, view, R.layout.mir_home_device_list_page);
    }
}
