/*
 * Declares the binding for the editable list item layout. It exposes the layout's container and
 * selector views and holds two bindable variables, the whole list model and the single item model,
 * whose setters a concrete subclass supplies. The static inflate and bind methods create or attach
 * an instance for R.layout.view_editable_listview_item, and the shorter forms fill in the default
 * binding component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListViewItemModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;

public abstract class ViewEditableListviewItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView selector;

  @Bindable
  protected EditableListViewModel mList;

  @Bindable
  protected EditableListViewItemModel mItem;

  /**
   * Called by a concrete subclass once it has located the views; _localFieldCount is how many
   * observables that subclass listens to.
   */
  protected ViewEditableListviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView selector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.selector = selector;
  }

  public abstract void setList(@Nullable EditableListViewModel list);

  @Nullable
  public EditableListViewModel getList() {
    return mList;
  }

  public abstract void setItem(@Nullable EditableListViewItemModel item);

  @Nullable
  public EditableListViewItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditableListviewItemBinding>inflateInternal(inflater, R.layout.view_editable_listview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewEditableListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view is returned unattached.
    return ViewDataBinding.<ViewEditableListviewItemBinding>inflateInternal(inflater, R.layout.view_editable_listview_item, null, false, component);
  }

  public static ViewEditableListviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewEditableListviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the item layout, since the binding
    // class is chosen by that layout id.
    return (ViewEditableListviewItemBinding)bind(component, view, R.layout.view_editable_listview_item);
  }
}
