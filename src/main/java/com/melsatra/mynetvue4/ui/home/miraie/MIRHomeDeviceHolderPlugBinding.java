/*
 * Declares the typed binding for the plug device list item, with the same five view fields and the
 * same three bindable variables as the light item binding. The abstract setters for device, debug
 * flag and router leave storing the value and scheduling a rebind to a concrete subclass, and the
 * getters return the protected fields. All static inflate and bind overloads resolve against
 * R.layout.mir_home_page_device_list_plug_item, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class MIRHomeDeviceHolderPlugBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVTextView deviceName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deviceSerialNumber;
    @NonNull
    public final android.widget.LinearLayout deviceState;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deviceType;
    @NonNull
    public final android.widget.ImageView snapshot;
    @Bindable
    protected com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode mDevice;
    @Bindable
    protected boolean mDebugUIVisible;
    @Bindable
    protected com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter mRouter;

    /**
     * The subclass supplies the views from its mapped view array plus the count of observable
     * fields for the base class to track. Each view is stored once in a final field.
     */
    protected MIRHomeDeviceHolderPlugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVTextView deviceName
        , androidx.appcompat.widget.AppCompatTextView deviceSerialNumber
        , android.widget.LinearLayout deviceState
        , androidx.appcompat.widget.AppCompatImageView deviceType
        , android.widget.ImageView snapshot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceName = deviceName;
        this.deviceSerialNumber = deviceSerialNumber;
        this.deviceState = deviceState;
        this.deviceType = deviceType;
        this.snapshot = snapshot;
    }

    /**
     * An implementation must mark the change dirty and request a rebind. Otherwise the row keeps
     * showing the previous device.
     */
    public abstract void setDevice(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device);

    @Nullable
    public com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode getDevice() {
        return mDevice;
    }

    /**
     * Meant to switch debug-only details of the row on or off at the next rebind.
     */
    public abstract void setDebugUIVisible(boolean debugUIVisible);

    public boolean getDebugUIVisible() {
        return mDebugUIVisible;
    }

    public abstract void setRouter(@Nullable com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router);

    @Nullable
    public com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter getRouter() {
        return mRouter;
    }

    @NonNull
    public static MIRHomeDeviceHolderPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MIRHomeDeviceHolderPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the plug item layout. When attachToRoot is false, root only provides layout
        // parameters and the new view is not added to it.
        return ViewDataBinding.<MIRHomeDeviceHolderPlugBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_plug_item, root, attachToRoot, component);
    }
    @NonNull
    public static MIRHomeDeviceHolderPlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MIRHomeDeviceHolderPlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent no layout parameters are applied and the view is not attached. The
        // caller must add the root to a container.
        return ViewDataBinding.<MIRHomeDeviceHolderPlugBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_plug_item, null, false, component);
    }
    @NonNull
    public static MIRHomeDeviceHolderPlugBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MIRHomeDeviceHolderPlugBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of a plug item layout. The general binding that bind returns
        // is cast to this type.
        return (MIRHomeDeviceHolderPlugBinding)bind(component, view, R.layout.mir_home_page_device_list_plug_item);
    }
}
