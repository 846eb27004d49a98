/*
 * Declares the data binding for the online Wi-Fi configuration layout. It exposes the four views
 * the activity uses and two bindable values: whether the network is encrypted, and its signal
 * level. The setters are abstract and implemented in DeviceOnlineWiFiConfigActivityBindingImpl,
 * which records each change and requests a rebind. The getters return the stored fields. All
 * inflate and bind methods resolve to the activity_device_online_wifi_config layout, and the
 * shorter overloads use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceOnlineWiFiConfigActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatImageView wifiSecure;

  /**
   * Written only by setIsEncrypted; it drives the visibility of the password field and of an image
   * in the layout.
   */
  @Bindable
  protected boolean mIsEncrypted;

  /**
   * Written only by setSignalLevel and applied as the image level of wifiSecure.
   */
  @Bindable
  protected int mSignalLevel;

  protected DeviceOnlineWiFiConfigActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText password, AppCompatTextView ssid, NVTitleBar titleBar,
      AppCompatImageView wifiSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.ssid = ssid;
    this.titleBar = titleBar;
    this.wifiSecure = wifiSecure;
  }

  public abstract void setIsEncrypted(boolean isEncrypted);

  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  public abstract void setSignalLevel(int signalLevel);

  public int getSignalLevel() {
    return mSignalLevel;
  }

  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<DeviceOnlineWiFiConfigActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DeviceOnlineWiFiConfigActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_config, null, false, component);
  }

  public static DeviceOnlineWiFiConfigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOnlineWiFiConfigActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (DeviceOnlineWiFiConfigActivityBinding)bind(component, view, R.layout.activity_device_online_wifi_config);
  }
}
