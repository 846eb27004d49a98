/*
 * Declares the binding type for the guide_page layout. It exposes the title, content, image and
 * button views, and holds a GuidePageModel behind an abstract setModel. The static inflate and
 * bind methods either create the layout or attach to an existing view, using the default binding
 * component when none is passed.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.GuideActivity;

/**
 * A concrete subclass supplies setModel and the work of pushing model values into the four views.
 */
public abstract class GuidePageBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView button;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final AppCompatTextView txtTitle;

    @Bindable
    protected GuideActivity.GuidePageModel mModel;

    /**
     * The views are handed in already resolved by the subclass, and _localFieldCount tells the
     * base class how many observable slots to track.
     */
    protected GuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView button,
            AppCompatImageView image, AppCompatTextView txtContent, AppCompatTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    public abstract void setModel(@Nullable GuideActivity.GuidePageModel model);

    public GuideActivity.GuidePageModel getModel() {
        return mModel;
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.guide_page under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, root, attachToRoot, component);
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller decides where the root view
        // goes.
        return ViewDataBinding.<GuidePageBinding>inflateInternal(inflater, R.layout.guide_page, null, false, component);
    }

    public static GuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuidePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding an existing view relies on it having been inflated from guide_page; the result
        // is cast to this type.
        return (GuidePageBinding)bind(component, view, R.layout.guide_page);
    }
}
