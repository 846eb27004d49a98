/*
 * Declares the views and bindable model and presenter for the editable list layout, with room for
 * a subclass to supply the setters. Every inflate and bind entry point funnels into
 * inflateInternal or bind with R.layout.view_editable_listview and casts the result to this type.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewPresenter;

public abstract class ViewEditableListviewBinding extends ViewDataBinding {
    /**
     * Stored here and returned by getModel. Only the subclass's setModel assigns it and triggers a
     * rebind.
     */
    @Bindable
    protected EditableListViewModel mModel;
    @Bindable
    protected EditableListViewPresenter mPresenter;
    /**
     * The layout's views, passed in once by the constructor and final afterward: bottom delete
     * bar, empty-state widgets, the RecyclerView and its container, and a middle anchor view.
     */
    public final RelativeLayout bottomBar;
    public final AppCompatTextView btnDeleteSelected;
    public final RelativeLayout emptyContainer;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final TextView emptyTextDetail;
    public final RecyclerView list;
    public final RelativeLayout listContainer;
    public final View middleAnchor;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking with it.
     * The view arguments must come in the order of the fields they fill.
     */
    protected ViewEditableListviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bottomBar, AppCompatTextView btnDeleteSelected, RelativeLayout emptyContainer, ImageView emptyIcon, TextView emptyText, TextView emptyTextDetail, RecyclerView list, RelativeLayout listContainer, View middleAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.btnDeleteSelected = btnDeleteSelected;
        this.emptyContainer = emptyContainer;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.emptyTextDetail = emptyTextDetail;
        this.list = list;
        this.listContainer = listContainer;
        this.middleAnchor = middleAnchor;
    }
    /**
     * Abstract so the concrete binding can set dirty bits and request a rebind along with storing
     * the model.
     */
    public abstract void setModel(@Nullable EditableListViewModel model);
    @Nullable
    public EditableListViewModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable EditableListViewPresenter presenter);
    @Nullable
    public EditableListViewPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach choice through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ViewEditableListviewBinding)inflateInternal(inflater, R.layout.view_editable_listview, root, attachToRoot, component));
    }
    @NonNull
    public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEditableListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, inflates with root null and attachToRoot false, so the caller must add
        // the returned root view.
        return ((ViewEditableListviewBinding)inflateInternal(inflater, R.layout.view_editable_listview, null, false, component));
    }
    /**
     * Wraps a view already inflated from this layout in a binding, using the default component.
     */
    public static ViewEditableListviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEditableListviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEditableListviewBinding)bind(component, view, R.layout.view_editable_listview);
    }
}
