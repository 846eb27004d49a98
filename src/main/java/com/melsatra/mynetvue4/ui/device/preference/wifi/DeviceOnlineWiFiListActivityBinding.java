/*
 * Declares the typed view references for the activity_device_online_wifi_list layout: a
 * pull-to-refresh frame, a title bar and the Wi-Fi RecyclerView. The static inflate and bind
 * methods are the entry points. Each overload without a component argument forwards to its
 * deprecated twin with the default component. That twin inflates or binds the layout through
 * ViewDataBinding and returns the concrete binding the data binding library picks for that layout.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceOnlineWiFiListActivityBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final RecyclerView wifiList;

  /**
   * Only subclasses call this, after they have located the three views inside _root;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected DeviceOnlineWiFiListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, NVTitleBar titleBar,
      RecyclerView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.titleBar = titleBar;
    this.wifiList = wifiList;
  }

  @NonNull
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type holds only when the layout is activity_device_online_wifi_list, because
    // that resource decides which binding class is created.
    return ViewDataBinding.<DeviceOnlineWiFiListActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the new hierarchy unattached and without
    // parent layout parameters.
    return ViewDataBinding.<DeviceOnlineWiFiListActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_list, null, false, component);
  }

  public static DeviceOnlineWiFiListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view being the root of an activity_device_online_wifi_list
    // hierarchy, since the layout id tells the library which binding to build.
    return (DeviceOnlineWiFiListActivityBinding)bind(component, view, R.layout.activity_device_online_wifi_list);
  }
}
