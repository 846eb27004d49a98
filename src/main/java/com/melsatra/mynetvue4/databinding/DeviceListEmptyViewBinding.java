/*
 * Describes the binding for a device list's empty-state view. It holds two image views, one of
 * them the add-device button, two text views, and one bindable DeviceListEmptyView.Model. setModel
 * is abstract so that the implementation can store the model, mark itself dirty and rebind;
 * getModel returns what was stored. The static inflate and bind overloads resolve to
 * R.layout.device_list_empty_view, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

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
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView;

public abstract class DeviceListEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAddDevice;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txtExtraContent;

  @NonNull
  public final AppCompatTextView txtExtraTitle;

  /**
   * Written through setModel in the implementation; getModel returns it, and it stays null until a
   * model has been set.
   */
  @Bindable
  protected DeviceListEmptyView.Model mModel;

  protected DeviceListEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAddDevice, AppCompatImageView image,
      AppCompatTextView txtExtraContent, AppCompatTextView txtExtraTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.image = image;
    this.txtExtraContent = txtExtraContent;
    this.txtExtraTitle = txtExtraTitle;
  }

  public abstract void setModel(@Nullable DeviceListEmptyView.Model Model);

  @Nullable
  public DeviceListEmptyView.Model getModel() {
    return mModel;
  }

  @NonNull
  public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListEmptyViewBinding>inflateInternal(inflater, R.layout.device_list_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<DeviceListEmptyViewBinding>inflateInternal(inflater, R.layout.device_list_empty_view, null, false, component);
  }

  public static DeviceListEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a device_list_empty_view layout, for which bind
    // returns this binding type.
    return (DeviceListEmptyViewBinding)bind(component, view, R.layout.device_list_empty_view);
  }
}
