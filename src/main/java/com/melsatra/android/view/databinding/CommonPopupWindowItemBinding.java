/*
 * Abstract binding for the popup list item layout, exposing its one text view. Every inflate and
 * bind overload ends in the data binding library's inflate or bind call with
 * R.layout.common_popup_window_item, using the default binding component when the caller passes
 * none, and casts the result to this type.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

public abstract class CommonPopupWindowItemBinding extends ViewDataBinding {
    /**
     * Name text view of the item, set once by the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemName;

    protected CommonPopupWindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView itemName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static CommonPopupWindowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attach is true the inflated root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static CommonPopupWindowItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        return inflate(inflater, viewGroup, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonPopupWindowItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object component) {
        return (CommonPopupWindowItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.common_popup_window_item, viewGroup, attach, component);
    }
    @Deprecated
    public static CommonPopupWindowItemBinding inflate(LayoutInflater inflater, Object component) {
        return (CommonPopupWindowItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.common_popup_window_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from the item layout rather than inflating a new one.
     */
    public static CommonPopupWindowItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonPopupWindowItemBinding bind(View view, Object component) {
        return (CommonPopupWindowItemBinding)bind(component, view, R.layout.common_popup_window_item);
    }
}
