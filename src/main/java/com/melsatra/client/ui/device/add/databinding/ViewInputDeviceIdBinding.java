/*
 * Holds the views of a device identifier input layout: an edit field plus a title and body text
 * for tips. It builds them either by inflating that layout or by binding to a view that already
 * contains it. The overloads without a component argument pass DataBindingUtil's default component
 * to the overloads that take one, so every path ends in inflateInternal or bind with the same
 * layout id.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewInputDeviceIdBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceIdEt;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView tipsTv;

  protected ViewInputDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceIdEt, TextView tipsTitleTv, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // All three view fields are final and assigned only here, so a binding always refers to the
    // views found when it was created.
    this.deviceIdEt = deviceIdEt;
    this.tipsTitleTv = tipsTitleTv;
    this.tipsTv = tipsTv;
  }

  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root. The returned binding still wraps
    // the inflated layout's own views.
    return ViewDataBinding.<ViewInputDeviceIdBinding>inflateInternal(inflater, R.layout.view_input_device_id, root, attachToRoot, component);
  }

  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ViewInputDeviceIdBinding>inflateInternal(inflater, R.layout.view_input_device_id, null, false, component);
  }

  public static ViewInputDeviceIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputDeviceIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating, so no new views are created.
    return (ViewInputDeviceIdBinding)bind(component, view, R.layout.view_input_device_id);
  }
}
