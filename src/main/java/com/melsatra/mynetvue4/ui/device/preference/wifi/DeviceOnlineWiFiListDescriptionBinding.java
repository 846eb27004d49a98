/*
 * Entry points for the view_device_online_wifi_list_description layout, which exposes no named
 * views and declares no variables, so the binding carries only the root. Callers inflate a new
 * hierarchy or bind an existing one. Every overload without a component forwards to its deprecated
 * twin with the default component, and that twin hands the layout id to ViewDataBinding, which
 * builds the matching concrete binding.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceOnlineWiFiListDescriptionBinding extends ViewDataBinding {
  /**
   * With no view fields to assign, subclasses pass only the component, the root and their
   * observed-field count.
   */
  protected DeviceOnlineWiFiListDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceOnlineWiFiListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceOnlineWiFiListDescriptionBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_description, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<DeviceOnlineWiFiListDescriptionBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_description, null, false, component);
  }

  public static DeviceOnlineWiFiListDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static DeviceOnlineWiFiListDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was inflated from the description layout, because the
    // layout id selects the binding type.
    return (DeviceOnlineWiFiListDescriptionBinding)bind(component, view, R.layout.view_device_online_wifi_list_description);
  }
}
