/*
 * Declares the binding type for layout view_history_motion_detail_item, exposing its one ImageView
 * named item. The inflate overloads build a new view tree from that layout, while the bind
 * overloads wrap a view already inflated from it. The overloads without a component fall back to
 * DataBindingUtil's default component, and those taking an explicit component are marked
 * deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewHistoryMotionDetailItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView item;

    /**
     * A concrete subclass supplies the already resolved ImageView, and _localFieldCount tells
     * ViewDataBinding how many observable slots that subclass may register.
     */
    protected ViewHistoryMotionDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }

    @NonNull
    public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ViewHistoryMotionDetailItemBinding>inflateInternal(inflater, R.layout.view_history_motion_detail_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHistoryMotionDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no layout parameters from a container.
        return ViewDataBinding.<ViewHistoryMotionDetailItemBinding>inflateInternal(inflater, R.layout.view_history_motion_detail_item, null, false, component);
    }
    public static ViewHistoryMotionDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHistoryMotionDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from view_history_motion_detail_item.
        return (ViewHistoryMotionDetailItemBinding)bind(component, view, R.layout.view_history_motion_detail_item);
    }
}
