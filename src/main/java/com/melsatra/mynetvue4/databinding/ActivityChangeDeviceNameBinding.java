/*
 * Declares the typed view fields and bindable variables for the device name change screen's
 * layout, plus static factories that inflate or bind that layout and return the concrete binding.
 * setModel and setPresenter are left abstract; the getters only return what was stored in the
 * protected fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeModel;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.tagvue.TagListView;

public abstract class ActivityChangeDeviceNameBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView completeNameEt;
    @NonNull
    public final LinearLayout completeNameEtLl;
    @NonNull
    public final TextView deleteTextIm;
    @NonNull
    public final TagListView tagview;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Changed through setModel, which in the subclass also flags a rebind; assigning the field
     * directly would not update any view.
     */
    @Bindable
    protected DeviceNameChangeModel mModel;
    @Bindable
    protected DeviceNameChangePresenter mPresenter;
    /**
     * The view arguments arrive already cast from the mapped view array; _localFieldCount is the
     * number of observable slots the subclass can register.
     */
    protected ActivityChangeDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView completeNameEt, LinearLayout completeNameEtLl, TextView deleteTextIm, TagListView tagview, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeNameEt = completeNameEt;
        this.completeNameEtLl = completeNameEtLl;
        this.deleteTextIm = deleteTextIm;
        this.tagview = tagview;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable DeviceNameChangeModel model);
    @Nullable
    public DeviceNameChangeModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable DeviceNameChangePresenter presenter);
    @Nullable
    public DeviceNameChangePresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; the overloads taking an
        // explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new view is returned unattached, and root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityChangeDeviceNameBinding>inflateInternal(inflater, R.layout.activity_change_device_name, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeDeviceNameBinding>inflateInternal(inflater, R.layout.activity_change_device_name, null, false, component);
    }
    @NonNull
    public static ActivityChangeDeviceNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityChangeDeviceNameBinding)bind(component, view, R.layout.activity_change_device_name);
    }
}
