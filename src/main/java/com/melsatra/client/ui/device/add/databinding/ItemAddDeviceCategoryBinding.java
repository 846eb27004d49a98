/*
 * Declares the typed handle for the add-device category row layout. It exposes no view fields, so
 * callers only get the root from it. The static factories inflate the layout or wrap an existing
 * view. The overloads without a component fetch the default component and forward to the
 * deprecated overloads, which call the data binding runtime with this layout's id.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the item_add_device_category layout; it exposes no views.
 */
public abstract class ItemAddDeviceCategoryBinding extends ViewDataBinding {
  /**
   * Only the component, root and field count pass through, since the layout names no views.
   */
  protected ItemAddDeviceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddDeviceCategoryBinding>inflateInternal(inflater, R.layout.item_add_device_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is built detached and without parent layout parameters.
    return ViewDataBinding.<ItemAddDeviceCategoryBinding>inflateInternal(inflater, R.layout.item_add_device_category, null, false, component);
  }

  /**
   * Wraps an already inflated row, without inflating a new one.
   */
  public static ItemAddDeviceCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddDeviceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_add_device_category, because the runtime picks the
    // binding type by that layout id.
    return (ItemAddDeviceCategoryBinding)bind(component, view, R.layout.item_add_device_category);
  }
}
