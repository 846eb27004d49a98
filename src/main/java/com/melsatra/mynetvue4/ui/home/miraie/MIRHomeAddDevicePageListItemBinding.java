/*
 * Gives typed access to one row of the add-device list: an icon, a text label and the LinearLayout
 * that holds them, from layout mir_home_add_device_page_list_item. Its R comes from
 * com.melsatra.client.ui.device.add, so the layout and id constants it uses belong to that
 * package. Each factory either inflates the row layout or attaches to an existing view, and every
 * path reaches ViewDataBinding.inflateInternal or bind with that one layout id.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class MIRHomeAddDevicePageListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The constructor only stores the views it is given. MIRHomeAddDevicePageListItemBindingImpl
   * finds them in the inflated tree, and there itemRoot is the layout's root.
   */
  protected MIRHomeAddDevicePageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, LinearLayout itemRoot, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @NonNull
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, so callers need only the inflater, the parent and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeAddDevicePageListItemBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row root is returned unattached and without
    // layout params from a parent.
    return ViewDataBinding.<MIRHomeAddDevicePageListItemBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page_list_item, null, false, component);
  }

  public static MIRHomeAddDevicePageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Ties an existing view to this binding through the library's bind and casts the result to
    // this row binding type.
    return (MIRHomeAddDevicePageListItemBinding)bind(component, view, R.layout.mir_home_add_device_page_list_item);
  }
}
