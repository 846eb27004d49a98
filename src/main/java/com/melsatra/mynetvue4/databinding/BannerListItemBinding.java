package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a banner list row: an arrow, the item container, a title, a close icon and an
 * image. It has no variables.
 */
public abstract class BannerListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    @NonNull
    public final android.widget.RelativeLayout bannerItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bannerTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView close;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;


    /**
     * The subclass supplies the views in the order of these parameters; swapping two with the same
     * type would compile but bind the wrong view.
     */
    protected BannerListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrow
        , android.widget.RelativeLayout bannerItem
        , androidx.appcompat.widget.AppCompatTextView bannerTitle
        , androidx.appcompat.widget.AppCompatImageView close
        , androidx.appcompat.widget.AppCompatImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.bannerItem = bannerItem;
        this.bannerTitle = bannerTitle;
        this.close = close;
        this.image = image;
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
    public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component from DataBindingUtil and then inflates with it.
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
    public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the layout does not produce this binding type.
        return (BannerListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.banner_list_item, root, attachToRoot, component);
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
    public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's XML layout params are not applied.
        return (BannerListItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.banner_list_item, null, false, component);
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
    public static BannerListItemBinding bind(@NonNull View view) {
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
    public static BannerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root inflated from banner_list_item, or the cast throws.
        return (BannerListItemBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.banner_list_item);
    }
}
