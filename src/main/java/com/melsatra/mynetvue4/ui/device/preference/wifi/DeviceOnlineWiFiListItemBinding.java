/*
 * Declares the views and bindable variables for one row of the Wi-Fi list layout: a selection
 * marker image, an SSID text and an image whose level follows the signal level. The row takes four
 * variables: the list adapter, the row position, the signal level and an encryption flag. The
 * setters are abstract so the concrete binding can mark its dirty bits and rebind, while the
 * getters return the protected fields directly. Static inflate and bind methods create or attach
 * the binding for view_device_online_wifi_list_item, and the overloads without a component forward
 * to the deprecated ones with the default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceOnlineWiFiListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageSelected;

  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final AppCompatImageView wifiSecure;

  /**
   * The concrete binding compares the adapter's holdPosition with mPosition to decide whether
   * imageSelected shows, so a row needs both values set.
   */
  @Bindable
  protected DeviceOnlineWiFiListActivity.WiFiListAdapter mAdapter;

  /**
   * Until a setter runs, these keep Java defaults (false and 0), and the first binding pass uses
   * those values.
   */
  @Bindable
  protected boolean mIsEncrypted;

  @Bindable
  protected int mPosition;

  @Bindable
  protected int mSignalLevel;

  protected DeviceOnlineWiFiListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageSelected, AppCompatTextView ssid,
      AppCompatImageView wifiSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelected = imageSelected;
    this.ssid = ssid;
    this.wifiSecure = wifiSecure;
  }

  /**
   * The argument may be null; the concrete binding then treats the held position as 0.
   */
  public abstract void setAdapter(@Nullable DeviceOnlineWiFiListActivity.WiFiListAdapter Adapter);

  @Nullable
  public DeviceOnlineWiFiListActivity.WiFiListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setSignalLevel(int SignalLevel);

  public int getSignalLevel() {
    return mSignalLevel;
  }

  public abstract void setIsEncrypted(boolean IsEncrypted);

  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  @NonNull
  public static DeviceOnlineWiFiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type holds only for view_device_online_wifi_list_item.
    return ViewDataBinding.<DeviceOnlineWiFiListItemBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<DeviceOnlineWiFiListItemBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_item, null, false, component);
  }

  public static DeviceOnlineWiFiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * and pass in {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static DeviceOnlineWiFiListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceOnlineWiFiListItemBinding)bind(component, view, R.layout.view_device_online_wifi_list_item);
  }
}
