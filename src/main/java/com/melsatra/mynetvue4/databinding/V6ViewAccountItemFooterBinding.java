/*
 * Wraps the v6_view_account_item_footer layout, which has no named child views and no variables.
 * It offers only static factories that inflate the layout or bind to an existing view of it. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * No view fields, so callers reach the footer only through getRoot().
 */
public abstract class V6ViewAccountItemFooterBinding extends ViewDataBinding {
  protected V6ViewAccountItemFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static V6ViewAccountItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the footer is returned detached, which suits list adapters that
    // attach rows themselves.
    return ViewDataBinding.<V6ViewAccountItemFooterBinding>inflateInternal(inflater, R.layout.v6_view_account_item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAccountItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<V6ViewAccountItemFooterBinding>inflateInternal(inflater, R.layout.v6_view_account_item_footer, null, false, component);
  }

  public static V6ViewAccountItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAccountItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from v6_view_account_item_footer should be passed here.
    return (V6ViewAccountItemFooterBinding)bind(component, view, R.layout.v6_view_account_item_footer);
  }
}
