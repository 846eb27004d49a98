/*
 * Gives typed access to the NvPtrFrameLayout and RecyclerView of the activity_add_device_set_name
 * layout. It can produce them by inflating that layout or by binding a view already inflated from
 * it. The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take a component. Those pass the layout id to ViewDataBinding, which creates the
 * concrete binding.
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

public abstract class ActivityAddDeviceSetNameBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass supplies views it has already found in the layout. The field count is
   * passed straight to ViewDataBinding to size its listener slots.
   */
  protected ActivityAddDeviceSetNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the currently set default DataBindingComponent, which is null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view stays
    // unattached.
    return ViewDataBinding.<ActivityAddDeviceSetNameBinding>inflateInternal(inflater, R.layout.activity_add_device_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so no container layout parameters are applied to the root view.
    return ViewDataBinding.<ActivityAddDeviceSetNameBinding>inflateInternal(inflater, R.layout.activity_add_device_set_name, null, false, component);
  }

  public static ActivityAddDeviceSetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceSetNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by this layout id and then cast. A view from a different layout
    // does not yield this type.
    return (ActivityAddDeviceSetNameBinding)bind(component, view, R.layout.activity_add_device_set_name);
  }
}
