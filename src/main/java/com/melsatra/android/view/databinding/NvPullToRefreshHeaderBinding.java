/*
 * Abstract binding for the pull-to-refresh header layout, exposing its Lottie animation view and
 * holding the header model. Subclasses implement setModel to store the model and schedule a
 * rebind; getModel only returns what was stored. The inflate and bind overloads all end in the
 * data binding library's calls with R.layout.nv_pull_to_refresh_header, using the default binding
 * component when none is given.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.R;
import com.melsatra.android.view.pulltorefresh.NVHeader;

public abstract class NvPullToRefreshHeaderBinding extends ViewDataBinding {
    /**
     * Animation view whose visibility follows the model, set once by the constructor.
     */
    @NonNull
    public final LottieAnimationView lottie;
    /**
     * Bound model, null until setModel runs; written only by the subclass's setModel.
     */
    @Bindable
    protected NVHeader.Model mModel;

    protected NvPullToRefreshHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottie
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottie = lottie;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setModel(@Nullable NVHeader.Model model);
    @Nullable
    public NVHeader.Model getModel() {
        return mModel;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static NvPullToRefreshHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attach is true the inflated root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static NvPullToRefreshHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        return inflate(inflater, viewGroup, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvPullToRefreshHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object component) {
        return (NvPullToRefreshHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nv_pull_to_refresh_header, viewGroup, attach, component);
    }
    @Deprecated
    public static NvPullToRefreshHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return (NvPullToRefreshHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nv_pull_to_refresh_header, null, false, component);
    }
    /**
     * Wraps a view already inflated from the header layout.
     */
    public static NvPullToRefreshHeaderBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvPullToRefreshHeaderBinding bind(View view, Object component) {
        return (NvPullToRefreshHeaderBinding)bind(component, view, R.layout.nv_pull_to_refresh_header);
    }
}
