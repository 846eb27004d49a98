/*
 * Wraps the check_add_device_state_item layout, which holds a LinearLayout called item and a
 * TextView called state, and gives direct field access to both. Its static factories either
 * inflate the layout or bind a view already built from it. Each overload without a component
 * argument forwards DataBindingUtil's default component to its component-taking counterpart, so
 * every path reaches ViewDataBinding with this one layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class CheckAddDeviceStateItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView state;

  /**
   * The views are located by the subclass and handed in, so both fields are set once, right after
   * the base constructor runs.
   */
  protected CheckAddDeviceStateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout item, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.state = state;
  }

  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is still used to compute layout parameters for the inflated
    // item, which matters when it is built for a list or container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckAddDeviceStateItemBinding>inflateInternal(inflater, R.layout.check_add_device_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item view is created detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<CheckAddDeviceStateItemBinding>inflateInternal(inflater, R.layout.check_add_device_state_item, null, false, component);
  }

  public static CheckAddDeviceStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckAddDeviceStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting relies on the base bind producing a binding for check_add_device_state_item, so the
    // given view should be that layout's root.
    return (CheckAddDeviceStateItemBinding)bind(component, view, R.layout.check_add_device_state_item);
  }
}
