package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the advertise banner layout; it exposes the banner and its close button and has
 * no variables.
 */
public abstract class AdvertiseBannerViewBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeBtn;


    /**
     * The subclass passes the views it found in the inflated hierarchy; the local field count is
     * the number of observables watched, which the Impl sets to 0.
     */
    protected AdvertiseBannerViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , androidx.appcompat.widget.AppCompatImageView closeBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.closeBtn = closeBtn;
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
    public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component only matters when binding adapters need one; this overload adds
        // nothing beyond that lookup.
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
    public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the inflated root does not belong to this layout, the cast fails with a
        // ClassCastException.
        return (AdvertiseBannerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.advertise_banner_view, root, attachToRoot, component);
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
    public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AdvertiseBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root layout params from the XML are not applied.
        return (AdvertiseBannerViewBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.advertise_banner_view, null, false, component);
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
    public static AdvertiseBannerViewBinding bind(@NonNull View view) {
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
    public static AdvertiseBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root inflated from advertise_banner_view; another layout's root
        // fails the cast.
        return (AdvertiseBannerViewBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.advertise_banner_view);
    }
}
