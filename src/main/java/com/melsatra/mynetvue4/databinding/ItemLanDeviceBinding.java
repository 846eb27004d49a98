package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;

/**
 * Base binding for one LAN device row, driven by a selection string and a device model.
 */
public abstract class ItemLanDeviceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnAdd;
    @NonNull
    public final AppCompatImageView btnPlay;
    @NonNull
    public final LinearLayoutCompat deviceBrief;
    @NonNull
    public final AppCompatTextView deviceId;
    @NonNull
    public final RelativeLayout item;
    @NonNull
    public final AppCompatTextView status;

    /**
     * Compared with the device serial to pick the highlighted background.
     */
    @Bindable
    protected String mSelection;
    @Bindable
    protected QuickAddDeviceActivity.LanDeviceModel mModel;

    protected ItemLanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnAdd, AppCompatImageView btnPlay, LinearLayoutCompat deviceBrief
        , AppCompatTextView deviceId, RelativeLayout item, AppCompatTextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnPlay = btnPlay;
        this.deviceBrief = deviceBrief;
        this.deviceId = deviceId;
        this.item = item;
        this.status = status;
    }
    /**
     * A null selection matches only a device whose serial is also null.
     */
    public abstract void setSelection(@Nullable String selection);
    @Nullable
    public String getSelection() {
        return mSelection;
    }

    /**
     * The model supplies observable status text and add-ability plus the device fields shown.
     */
    public abstract void setModel(@Nullable QuickAddDeviceActivity.LanDeviceModel model);
    @Nullable
    public QuickAddDeviceActivity.LanDeviceModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root An optional root view that will be the parent of the binding root view
     * @param attachToRoot true if the inflated binding layout should be attached to the root view;
     *                     false otherwise
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemLanDeviceBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // The cast holds only for layouts inflated from item_lan_device.
        return (ItemLanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lan_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemLanDeviceBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ItemLanDeviceBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Inflates detached with no parent; the caller attaches the root.
        return (ItemLanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lan_device,
            null, false, bindingComponent);
    }
    @NonNull
    public static ItemLanDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param view The view to use as the root of the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemLanDeviceBinding for the view
     * @deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ItemLanDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_lan_device, or the cast fails.
        return (ItemLanDeviceBinding)bind(bindingComponent, view, R.layout.item_lan_device);
    }
}
