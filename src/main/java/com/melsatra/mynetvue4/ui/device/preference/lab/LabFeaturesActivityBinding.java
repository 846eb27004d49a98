/*
 * Base binding for the lab features screen layout, exposing its recycler view and title bar plus a
 * bindable model and presenter. Every static inflate and bind helper targets the same layout
 * resource, and the shorter overloads pass the default binding component; the concrete subclass
 * supplies both setters.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class LabFeaturesActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NVTitleBar titleBar;

    /**
     * Stored for the layout; the getter returns whatever was last set, possibly null.
     */
    @Bindable
    protected LabFeaturesModel mModel;
    /**
     * Presenter that receives the title bar's back tap; it is null until the activity sets it.
     */
    @Bindable
    protected LabFeaturesPresenter mPresenter;

    protected LabFeaturesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setModel(@Nullable LabFeaturesModel model);

    @Nullable
    public LabFeaturesModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable LabFeaturesPresenter presenter);

    @Nullable
    public LabFeaturesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent, attaching only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LabFeaturesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_features_preferences, root, attachToRoot, component);
    }
    @NonNull
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LabFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach: the caller must place the root view itself.
        return ViewDataBinding.<LabFeaturesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_features_preferences, null, false, component);
    }
    public static LabFeaturesActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LabFeaturesActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; a view from another layout fails the
        // cast.
        return (LabFeaturesActivityBinding)bind(component, view, R.layout.activity_device_lab_features_preferences);
    }
}
