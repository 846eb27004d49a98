package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the banner view item layout, whose root view is itself the BannerView.
 */
public abstract class BannerViewItemBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.ui.home.renviza.BannerView banner;


    /**
     * The subclass passes the banner view found at slot 0, the root; the local field count is the
     * number of observables watched.
     */
    protected BannerViewItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.melsatra.mynetvue4.ui.home.renviza.BannerView banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    /**
     * Inflates the view hierarchy represented by this binding class.
     *
     * @param inflater The LayoutInflater used to inflate the hierarchy
     * @param root An optional parent for the view hierarchy, i.e., to add layout params.
     * @param attachToRoot whether to attach to the parent (root)
     *
     * @see androidx.databinding.DataBindingUtil#getDefaultComponent()
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding class.
     *
     * @param inflater The LayoutInflater used to inflate the hierarchy
     * @param root An optional parent for the view hierarchy, i.e., to add layout params.
     * @param attachToRoot whether to attach to the parent (root)
     * @param component The binding component to use
     *
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    @Deprecated
    public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the inflated root is not from banner_view_item.
        return (BannerViewItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.banner_view_item, root, attachToRoot, component);
    }

    /**
     * Inflates the view hierarchy represented by this binding class without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the hierarchy
     *
     * @see androidx.databinding.DataBindingUtil#getDefaultComponent()
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding class without a parent.
     *
     * @param inflater The LayoutInflater used to inflate the hierarchy
     * @param component The binding component to use
     *
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    @Deprecated
    public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout params are dropped.
        return (BannerViewItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.banner_view_item, null, false, component);
    }

    /**
     * bind data-binding with the root view of this layout
     *
     * @param view the root view inflated from this layout
     *
     * @see androidx.databinding.DataBindingUtil#getDefaultComponent()
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    public static BannerViewItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind data-binding with the root view of this layout
     *
     * @param view the root view inflated from this layout
     * @param component The binding component to use
     *
     * @return the binding class instance that contains all views in the layout
     */
    @NonNull
    @Deprecated
    public static BannerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a root inflated from banner_view_item can be bound here.
        return (BannerViewItemBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.banner_view_item);
    }
}
