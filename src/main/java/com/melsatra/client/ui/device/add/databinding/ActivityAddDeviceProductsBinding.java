/*
 * Abstract binding for the activity_add_device_products layout, exposing its pull-to-refresh
 * container ptrLayout and its recyclerView. The static inflate and bind methods all pass this
 * layout id to the data binding library, using DataBindingUtil's default component when none is
 * given. The views arrive already located through the constructor.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceProductsBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots that the subclass tracks.
   */
  protected ActivityAddDeviceProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceProductsBinding>inflateInternal(inflater, R.layout.activity_add_device_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the inflated root's layout params are
    // not resolved against a parent.
    return ViewDataBinding.<ActivityAddDeviceProductsBinding>inflateInternal(inflater, R.layout.activity_add_device_products, null, false, component);
  }

  public static ActivityAddDeviceProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_add_device_products. The cast holds because bind is given
    // this layout id.
    return (ActivityAddDeviceProductsBinding)bind(component, view, R.layout.activity_add_device_products);
  }
}
