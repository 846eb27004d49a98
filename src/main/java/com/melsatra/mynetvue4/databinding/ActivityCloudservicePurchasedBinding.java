/*
 * Declares the typed view fields and the bindable PurchasedModel variable for the purchased cloud
 * service screen's layout, with static factories that inflate or bind that layout and return the
 * concrete binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCloudservicePurchasedBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton bottomBtn;
    @NonNull
    public final ProgressRingView progressRingView;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * getModel returns this field; setModel is abstract, so storing and applying the model is left
     * to the subclass.
     */
    @Bindable
    protected PurchasedModel mModel;
    /**
     * Keeps the three view references passed in; the base constructor takes the component, the
     * root and the observable slot count.
     */
    protected ActivityCloudservicePurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount, NVStateButton bottomBtn, ProgressRingView progressRingView, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.progressRingView = progressRingView;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable PurchasedModel model);
    @Nullable
    public PurchasedModel getModel() {
        return mModel;
    }
    @NonNull
    public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_cloudservice_purchased; with attachToRoot false the result is not
        // added to root.
        return ViewDataBinding.<ActivityCloudservicePurchasedBinding>inflateInternal(inflater, R.layout.activity_cloudservice_purchased, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the layout is inflated without a parent's layout parameters.
        return ViewDataBinding.<ActivityCloudservicePurchasedBinding>inflateInternal(inflater, R.layout.activity_cloudservice_purchased, null, false, component);
    }
    @NonNull
    public static ActivityCloudservicePurchasedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCloudservicePurchasedBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from this layout instead of inflating a new one.
        return (ActivityCloudservicePurchasedBinding)bind(component, view, R.layout.activity_cloudservice_purchased);
    }
}
