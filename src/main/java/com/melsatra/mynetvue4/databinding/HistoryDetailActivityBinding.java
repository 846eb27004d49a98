/*
 * Declares the binding type for the history_detail_activity layout; it adds no views or variables
 * of its own. Its static inflate and bind methods return the concrete binding created for that
 * layout. The overloads without a component argument pass DataBindingUtil's default component to
 * the ones that take it.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class HistoryDetailActivityBinding extends ViewDataBinding {

    protected HistoryDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned type relies on R.layout.history_detail_activity producing a binding of
        // this type.
        return ViewDataBinding.<HistoryDetailActivityBinding>inflateInternal(inflater, R.layout.history_detail_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HistoryDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout without parent layout
        // parameters and without adding it to any view hierarchy.
        return ViewDataBinding.<HistoryDetailActivityBinding>inflateInternal(inflater, R.layout.history_detail_activity, null, false, bindingComponent);
    }

    public static HistoryDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a history_detail_activity layout for the cast to this type to
        // hold.
        return (HistoryDetailActivityBinding)bind(bindingComponent, view, R.layout.history_detail_activity);
    }

}
