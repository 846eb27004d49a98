package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface;

/**
 * Base binding for one event row; subclasses push the presenter and event into the views.
 */
public abstract class ItemEventDetailViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView item;

    @Bindable
    protected EventListPresenterInterface mPresenter;
    @Bindable
    protected NVLocalDeviceAlarmEvent mEvent;

    protected ItemEventDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
    /**
     * Setting the presenter is what lets a click on the item reach it; with null, clicks are
     * ignored.
     */
    public abstract void setPresenter(@Nullable EventListPresenterInterface presenter);
    @Nullable
    public EventListPresenterInterface getPresenter() {
        return mPresenter;
    }

    /**
     * The event passed here is handed back to the presenter on each click.
     */
    public abstract void setEvent(@Nullable NVLocalDeviceAlarmEvent event);
    @Nullable
    public NVLocalDeviceAlarmEvent getEvent() {
        return mEvent;
    }

    @NonNull
    public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root An optional root view that will be the parent of the binding root view
     * @param attachToRoot true if the inflated binding layout should be attached to the root view;
     *                     false otherwise
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemEventDetailViewBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // The cast holds only if the inflated layout is item_event_detail_view.
        return (ItemEventDetailViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemEventDetailViewBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ItemEventDetailViewBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root itself.
        return (ItemEventDetailViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_event_detail_view,
            null, false, bindingComponent);
    }
    @NonNull
    public static ItemEventDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param view The view to use as the root of the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The ItemEventDetailViewBinding for the view
     * @deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ItemEventDetailViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_event_detail_view, or the cast fails.
        return (ItemEventDetailViewBinding)bind(bindingComponent, view, R.layout.item_event_detail_view);
    }
}
