/*
 * Abstract binding for the simple_clickable_item layout. It exposes the root NvClickableItem as
 * feature and holds the current SimpleClickableListItem in mItem, which subclasses fill through
 * setItem. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class SimpleClickableListItemBinding extends ViewDataBinding {
    @NonNull
    public final NvClickableItem feature;

    protected SimpleClickableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             NvClickableItem feature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feature = feature;
    }

    public abstract void setItem(@Nullable SimpleClickableListItem item);

    @Nullable
    public SimpleClickableListItem getItem() {
        // Returns the item setItem last stored, or null before any item is set.
        return mItem;
    }

    @Bindable
    protected SimpleClickableListItem mItem;

    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
     */
    @Deprecated
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the inflated view is not attached, and no layout parameters come from a
        // parent.
        return ViewDataBinding.<SimpleClickableListItemBinding>inflateInternal(inflater, R.layout.simple_clickable_item, root, attachToRoot, component);
    }
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, Object)
     */
    @Deprecated
    @NonNull
    public static SimpleClickableListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<SimpleClickableListItemBinding>inflateInternal(inflater, R.layout.simple_clickable_item, null, false, component);
    }
    public static SimpleClickableListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @Deprecated Use DataBindingUtil.bind(View, Object)
     */
    @Deprecated
    public static SimpleClickableListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from simple_clickable_item.
        return (SimpleClickableListItemBinding)bind(component, view, R.layout.simple_clickable_item);
    }
}
