package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the popup layout; it exposes no views and has no variables, so only the root is
 * reachable through getRoot.
 */
public abstract class AdvertisePopupLayoutBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observables watched; the Impl passes 0.
     */
    protected AdvertisePopupLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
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
    public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component that DataBindingUtil set.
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
    public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root has to inflate to this layout's binding type, or the cast throws.
        return (AdvertisePopupLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.advertise_popup_layout, root, attachToRoot, component);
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
    public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout params from the XML root are dropped.
        return (AdvertisePopupLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.advertise_popup_layout, null, false, component);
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
    public static AdvertisePopupLayoutBinding bind(@NonNull View view) {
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
    public static AdvertisePopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Only a root inflated from advertise_popup_layout binds; other roots fail the cast.
        return (AdvertisePopupLayoutBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.advertise_popup_layout);
    }
}
