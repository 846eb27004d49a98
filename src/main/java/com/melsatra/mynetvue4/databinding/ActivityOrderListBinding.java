/*
 * Holds the order list screen's three views, a RecyclerView, a pull-to-refresh frame and the title
 * bar, as public fields, with no bound variables. Every static inflate and bind method resolves to
 * the activity_order_list layout. The overloads without a component pass DataBindingUtil's default
 * one, and the base ViewDataBinding creates the concrete binding object from the layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderList;
    @NonNull
    public final com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout orderPtrList;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    /**
     * Called by a concrete subclass with views already found in the layout; _localFieldCount is
     * the number of observable slots that subclass tracks.
     */
    protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView orderList
        , com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout orderPtrList
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderList = orderList;
        this.orderPtrList = orderPtrList;
        this.titleBar = titleBar;
    }
    /**
     * attachToRoot follows LayoutInflater: when true the inflated layout is added to root, and
     * root may be null.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_order_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a hierarchy itself.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_order_list, null, false, component);
    }
    /**
     * Works on a view already inflated from activity_order_list, using the default component.
     */
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOrderListBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.activity_order_list);
    }
}
