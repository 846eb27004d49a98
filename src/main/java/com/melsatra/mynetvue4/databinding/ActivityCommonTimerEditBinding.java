/*
 * Declares the typed binding for the activity_common_timer_edit layout. It holds the bindable
 * CommonTimerModel and CommonTimerPresenter and the title bar view, and offers static factories
 * that inflate or bind that layout. The setters are abstract, so reacting to a new model or
 * presenter is left to the concrete subclass, while the getters return the last values stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonTimerEditBinding extends ViewDataBinding {
    @Bindable
    protected CommonTimerModel mModel;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected CommonTimerPresenter mPresenter;
    /**
     * _localFieldCount is the number of observable fields the subclass may register; titleBar
     * arrives already cast from the view array the subclass mapped.
     */
    protected ActivityCommonTimerEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable CommonTimerModel Model);
    public CommonTimerModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable CommonTimerPresenter Presenter);
    public CommonTimerPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * The default-component overloads forward to the deprecated ones with
     * DataBindingUtil.getDefaultComponent(), so all inflation goes through inflateInternal with
     * this layout id.
     */
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTimerEditBinding>inflateInternal(inflater, R.layout.activity_common_timer_edit,
                    root, attachToRoot, component);
    }
    /**
     * With no parent the layout is inflated unattached: the root passed on is null and
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommonTimerEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommonTimerEditBinding>inflateInternal(inflater, R.layout.activity_common_timer_edit, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static ActivityCommonTimerEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommonTimerEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind call is keyed by this layout id, and its result is cast to this class.
        return (ActivityCommonTimerEditBinding)bind(component, view, R.layout.activity_common_timer_edit);
    }
}
