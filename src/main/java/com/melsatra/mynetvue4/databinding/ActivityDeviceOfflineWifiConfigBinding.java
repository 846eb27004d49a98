/*
 * Declares the binding type for the offline Wi-Fi setup layout. It exposes the
 * startOfflineWifiConfig layout and the title bar as public fields. Its static inflate and bind
 * methods produce instances for R.layout.activity_device_offline_wifi_config. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones
 * that take it.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Abstract; inflateInternal and bind supply the concrete subclass that matches the layout id.
 */
public abstract class ActivityDeviceOfflineWifiConfigBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout startOfflineWifiConfig;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the implementation
   * passes 0.
   */
  protected ActivityDeviceOfflineWifiConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout startOfflineWifiConfig, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startOfflineWifiConfig = startOfflineWifiConfig;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceOfflineWifiConfigBinding>inflateInternal(inflater, R.layout.activity_device_offline_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the layout's root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityDeviceOfflineWifiConfigBinding>inflateInternal(inflater, R.layout.activity_device_offline_wifi_config, null, false, component);
  }

  @NonNull
  public static ActivityDeviceOfflineWifiConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceOfflineWifiConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, because the result is cast to this binding type.
    return (ActivityDeviceOfflineWifiConfigBinding)bind(component, view, R.layout.activity_device_offline_wifi_config);
  }
}
