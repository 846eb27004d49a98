/*
 * Abstract data binding for the activity_backdoor layout. It holds the backdoor_content container
 * and two bindable click listeners, one to generate and one to scan a QR code. Subclasses
 * implement the setters so that a change schedules a rebind. The static inflate and bind overloads
 * create the binding from an inflater or from an existing view of that layout.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class BackDoorActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backdoorContent;
    @Bindable
    protected OnClickListener mOnGenerateQRCode;
    @Bindable
    protected OnClickListener mOnScanQRCode;

    /**
     * _localFieldCount is the number of observed fields; the container reference is fixed at
     * construction.
     */
    protected BackDoorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FrameLayout backdoorContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdoorContent = backdoorContent;
    }

    public abstract void setOnGenerateQRCode(@Nullable OnClickListener onGenerateQRCode);

    /**
     * Returns the last listener set, which may be null.
     */
    @Nullable
    public OnClickListener getOnGenerateQRCode() {
        return mOnGenerateQRCode;
    }

    public abstract void setOnScanQRCode(@Nullable OnClickListener onScanQRCode);

    @Nullable
    public OnClickListener getOnScanQRCode() {
        return mOnScanQRCode;
    }

    /**
     * The overloads without a component use DataBindingUtil's default one; the deprecated variants
     * accept a component explicitly.
     */
    @NonNull
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BackDoorActivityBinding>inflateInternal(inflater, R.layout.activity_backdoor, root, attachToRoot, component);
    }

    @NonNull
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackDoorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is never attached.
        return ViewDataBinding.<BackDoorActivityBinding>inflateInternal(inflater, R.layout.activity_backdoor, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one.
     */
    public static BackDoorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackDoorActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BackDoorActivityBinding)bind(component, view, R.layout.activity_backdoor);
    }
}
