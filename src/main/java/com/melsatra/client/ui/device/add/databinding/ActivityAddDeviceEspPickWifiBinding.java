/*
 * Binding base for the Wi-Fi picking layout that exposes its NvPtrFrameLayout container and Wi-Fi
 * RecyclerView as public fields. Every inflate and bind overload ends in ViewDataBinding with the
 * activity_add_device_esp_pick_wifi layout; the shorter forms only supply DataBindingUtil's
 * default component in place of an explicit one.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceEspPickWifiBinding extends ViewDataBinding {

    public final NvPtrFrameLayout ptrLayout;
    public final RecyclerView wifiList;
    /**
     * Called by a concrete subclass once it has found both views in the inflated tree;
     * _localFieldCount tells the base class how many observable fields that subclass tracks.
     */
    protected ActivityAddDeviceEspPickWifiBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView wifiList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ptrLayout = ptrLayout;
        this.wifiList = wifiList;
    }

    public static ActivityAddDeviceEspPickWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceEspPickWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddDeviceEspPickWifiBinding>inflateInternal(inflater, R.layout.activity_add_device_esp_pick_wifi, root, attachToRoot, component);
    }
    public static ActivityAddDeviceEspPickWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceEspPickWifiBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and false, the inflated root is returned detached and its layout
        // params are not resolved against any container, so the caller must add it to a view tree
        // itself.
        return ViewDataBinding.<ActivityAddDeviceEspPickWifiBinding>inflateInternal(inflater, R.layout.activity_add_device_esp_pick_wifi, null, false, component);
    }
    public static ActivityAddDeviceEspPickWifiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceEspPickWifiBinding bind(View view, Object component) {
        // Binds a view that was already inflated; the cast holds only when that view came from
        // this layout.
        return (ActivityAddDeviceEspPickWifiBinding)bind(component, view, R.layout.activity_add_device_esp_pick_wifi);
    }
}
