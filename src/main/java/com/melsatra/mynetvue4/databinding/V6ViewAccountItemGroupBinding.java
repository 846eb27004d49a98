/*
 * Gives typed access to the RecyclerView in the v6_view_account_item_group layout, plus static
 * factories that inflate that layout or bind to an existing view of it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). All paths end in inflateInternal or bind
 * with R.layout.v6_view_account_item_group.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

/**
 * Abstract; a subclass must find the RecyclerView in the layout and pass it to the constructor.
 */
public abstract class V6ViewAccountItemGroupBinding extends ViewDataBinding {
  /**
   * The caller must set a layout manager and an adapter, because this class configures neither.
   */
  @NonNull
  public final RecyclerView itemsList;

  protected V6ViewAccountItemGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
  }

  @NonNull
  public static V6ViewAccountItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params are applied, and nothing is attached whatever
    // attachToRoot says.
    return ViewDataBinding.<V6ViewAccountItemGroupBinding>inflateInternal(inflater, R.layout.v6_view_account_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAccountItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches, so the caller must add getRoot() to a view hierarchy.
    return ViewDataBinding.<V6ViewAccountItemGroupBinding>inflateInternal(inflater, R.layout.v6_view_account_item_group, null, false, component);
  }

  public static V6ViewAccountItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAccountItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from v6_view_account_item_group, since that layout id picks
    // the binding type.
    return (V6ViewAccountItemGroupBinding)bind(component, view, R.layout.v6_view_account_item_group);
  }
}
