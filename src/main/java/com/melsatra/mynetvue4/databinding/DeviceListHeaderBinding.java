/*
 * Typed view holder for the device_list_header layout: it exposes the layout's title text view and
 * offers static entry points that either inflate that layout or wrap a view that is already
 * inflated. The non-deprecated overloads fill in DataBindingUtil's default binding component and
 * pass on to the deprecated ones, which hand the work to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceListTitle;

  /**
   * Subclasses pass in the title view they already looked up; _localFieldCount is how many
   * observable fields the subclass will register.
   */
  protected DeviceListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListTitle = deviceListTitle;
  }

  @NonNull
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, false uses root only
    // for its layout parameters.
    return ViewDataBinding.<DeviceListHeaderBinding>inflateInternal(inflater, R.layout.device_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the header is inflated detached and without parent layout parameters.
    return ViewDataBinding.<DeviceListHeaderBinding>inflateInternal(inflater, R.layout.device_list_header, null, false, component);
  }

  public static DeviceListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from device_list_header.
    return (DeviceListHeaderBinding)bind(component, view, R.layout.device_list_header);
  }
}
