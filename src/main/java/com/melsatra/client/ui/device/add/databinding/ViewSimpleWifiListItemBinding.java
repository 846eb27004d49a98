/*
 * Describes one row of a Wi-Fi network list: an SSID text view, a security image view and two
 * bindable values, mIsEncrypted and mSignalLevel. The getters return the stored values, while the
 * setters are abstract. Only a concrete subclass can store new values and rebind the row's views
 * from them. The overloads without a component pass DataBindingUtil's default component on, and
 * every path ends in inflateInternal or bind with this row layout's id.
 */
package com.melsatra.client.ui.device.add.databinding;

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

import com.melsatra.client.ui.device.add.R;

public abstract class ViewSimpleWifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final AppCompatImageView wifiSecure;

  /**
   * Stores the last value passed to setIsEncrypted. It starts false, the boolean default.
   */
  @Bindable
  protected boolean mIsEncrypted;

  /**
   * Stores the last value passed to setSignalLevel. It starts at 0, the int default, and no range
   * is enforced here.
   */
  @Bindable
  protected int mSignalLevel;

  protected ViewSimpleWifiListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ssid, AppCompatImageView wifiSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ssid = ssid;
    this.wifiSecure = wifiSecure;
  }

  /**
   * Implementations store the flag and request a rebind; the base class only keeps the field.
   */
  public abstract void setIsEncrypted(boolean IsEncrypted);

  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  /**
   * Any int is accepted. The value is passed on unchanged for the row's views to use.
   */
  public abstract void setSignalLevel(int SignalLevel);

  public int getSignalLevel() {
    return mSignalLevel;
  }

  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a row built for a list container gets that container's layout
    // params but is not added to it.
    return ViewDataBinding.<ViewSimpleWifiListItemBinding>inflateInternal(inflater, R.layout.view_simple_wifi_list_item, root, attachToRoot, component);
  }

  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root has no container layout params until one adds it.
    return ViewDataBinding.<ViewSimpleWifiListItemBinding>inflateInternal(inflater, R.layout.view_simple_wifi_list_item, null, false, component);
  }

  public static ViewSimpleWifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleWifiListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this row layout, because bind maps existing views and creates
    // none.
    return (ViewSimpleWifiListItemBinding)bind(component, view, R.layout.view_simple_wifi_list_item);
  }
}
