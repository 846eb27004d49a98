/*
 * Declares the typed binding for the activity_create_general_notification layout, exposing the
 * bottom bar and title bar views and a bindable CreateGeneralNotificationActivity.Model. setModel
 * is abstract, so reacting to a new model is left to a concrete subclass, while getModel returns
 * the stored field. The static inflate and bind overloads all resolve to this layout id; the forms
 * without a component argument supply DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class ActivityCreateGeneralNotificationBinding extends ViewDataBinding {
    @Bindable
    protected CreateGeneralNotificationActivity.Model mModel;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Both views are handed in already cast by the subclass from its mapped view array;
     * _localFieldCount sizes the observable slots it may register.
     */
    protected ActivityCreateGeneralNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBar, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable CreateGeneralNotificationActivity.Model Model);
    public CreateGeneralNotificationActivity.Model getModel() {
        return mModel;
    }
    /**
     * Forwards to the deprecated overload with the default component; that overload calls
     * inflateInternal with this layout id.
     */
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateGeneralNotificationBinding>inflateInternal(inflater, R.layout.activity_create_general_notification,
                    root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the view is created unattached: the root is null and
     * attachToRoot is false.
     */
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateGeneralNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreateGeneralNotificationBinding>inflateInternal(inflater, R.layout.activity_create_general_notification, null, false, component);
    }
    /**
     * Binds an existing view of this layout using the default component.
     */
    public static ActivityCreateGeneralNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateGeneralNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind call is keyed by this layout id, and the result is cast to this class.
        return (ActivityCreateGeneralNotificationBinding)bind(component, view, R.layout.activity_create_general_notification);
    }
}
