/*
 * Holds the views of a related-device selection layout: a text, a title and a RecyclerView for the
 * device list. It builds them either by inflating that layout or by binding to a view that already
 * contains it. The overloads without a component pass DataBindingUtil's default component to those
 * that take one, so every path ends in inflateInternal or bind with the same layout id. There are
 * no bindable variables, so the views are filled only by code holding this binding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewSelectSupportRelatedDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final RecyclerView deviceList;

  protected ViewSelectSupportRelatedDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView content, AppCompatTextView contentTitle,
      RecyclerView deviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three view fields are final and set only here, so the binding keeps the views it was
    // created with.
    this.content = content;
    this.contentTitle = contentTitle;
    this.deviceList = deviceList;
  }

  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the layout takes root's layout params but is
    // not added to it.
    return ViewDataBinding.<ViewSelectSupportRelatedDeviceBinding>inflateInternal(inflater, R.layout.view_select_support_related_device, root, attachToRoot, component);
  }

  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<ViewSelectSupportRelatedDeviceBinding>inflateInternal(inflater, R.layout.view_select_support_related_device, null, false, component);
  }

  public static ViewSelectSupportRelatedDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectSupportRelatedDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind only maps views that already exist. The given view must contain this layout, or the
    // mapped fields will not match it.
    return (ViewSelectSupportRelatedDeviceBinding)bind(component, view, R.layout.view_select_support_related_device);
  }
}
