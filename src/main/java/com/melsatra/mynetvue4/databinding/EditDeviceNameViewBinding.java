/*
 * Exposes the newName EditText of edit_device_name_view together with a bindable DeviceInfoModel
 * slot. setModel is abstract, so the concrete subclass decides how a new model is stored and how
 * the view is refreshed. getModel only returns the stored field, which stays null until a model is
 * set. The inflate and bind overloads mirror each other: those without a component argument pass
 * DataBindingUtil's default component to the overload that takes one, which builds or wraps the
 * view tree for that layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel;

public abstract class EditDeviceNameViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText newName;

  /**
   * Protected so the subclass can assign it in setModel and read it both when it pushes text into
   * the view and when it writes edited text back.
   */
  @Bindable
  protected DeviceInfoModel mModel;

  protected EditDeviceNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newName = newName;
  }

  /**
   * Takes null, as its annotation allows; getModel then returns null.
   */
  public abstract void setModel(@Nullable DeviceInfoModel model);

  @Nullable
  public DeviceInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it with the
    // given component.
    return ViewDataBinding.<EditDeviceNameViewBinding>inflateInternal(inflater, R.layout.edit_device_name_view, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDeviceNameViewBinding>inflateInternal(inflater, R.layout.edit_device_name_view, null, false, component);
  }

  public static EditDeviceNameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNameViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from edit_device_name_view for the cast to hold.
    return (EditDeviceNameViewBinding)bind(component, view, R.layout.edit_device_name_view);
  }
}
