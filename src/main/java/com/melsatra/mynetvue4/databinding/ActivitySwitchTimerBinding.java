/*
 * Declares the views and bindable variables for the activity_switch_timer layout, together with
 * the static entry points that create a concrete binding, either by inflating the layout or by
 * attaching to a view that already exists. Subclasses implement setModel and setPresenter so that
 * setting either one can schedule a rebind.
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

public abstract class ActivitySwitchTimerBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.listview.EditableListView editableListView;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    /**
     * The subclass reads this field while binding. Change it through setModel rather than writing
     * the field, so that a rebind is scheduled.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.esp.SwitchTimerModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter mPresenter;

    /**
     * _localFieldCount sizes the table of observable registrations that the base class keeps for
     * this binding.
     */
    protected ActivitySwitchTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.listview.EditableListView editableListView
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editableListView = editableListView;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.esp.SwitchTimerModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.esp.SwitchTimerPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Passes the default DataBindingComponent held by DataBindingUtil, which is null when none has
     * been set.
     */
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned type holds only if activity_switch_timer is a data-binding layout that
        // produces this binding class.
        return ViewDataBinding.<ActivitySwitchTimerBinding>inflateInternal(inflater, R.layout.activity_switch_timer, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, the same as the four-argument form called
     * with null and false.
     */
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySwitchTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySwitchTimerBinding>inflateInternal(inflater, R.layout.activity_switch_timer, null, false, component);
    }
    /**
     * The cast at the end assumes the view was inflated from activity_switch_timer.
     */
    @NonNull
    public static ActivitySwitchTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySwitchTimerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySwitchTimerBinding)bind(component, view, R.layout.activity_switch_timer);
    }
}
