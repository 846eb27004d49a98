/*
 * Declares the binding type for the device_list_item_control_bar layout. It holds a Model and a
 * Presenter as bindable fields with getters, and leaves the setters abstract so that a subclass
 * can mark them dirty and schedule a rebind. Static inflate methods build the view tree with its
 * binding, and bind methods wrap a view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;

@SuppressWarnings("unchecked")
public abstract class DeviceListItemControlBarBinding extends ViewDataBinding {
  /**
   * getModel returns this field. Writes should go through setModel so the subclass also marks the
   * model dirty; assigning the field directly would leave the views unchanged.
   */
  @Bindable
  protected DeviceListItemControlBar.Model mModel;

  @Bindable
  protected DeviceListItemControlBar.Presenter mPresenter;

  protected DeviceListItemControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable DeviceListItemControlBar.Model model);

  @Nullable
  public DeviceListItemControlBar.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DeviceListItemControlBar.Presenter presenter);

  @Nullable
  public DeviceListItemControlBar.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.device_list_item_control_bar. When attachToRoot is false, root only
    // supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<DeviceListItemControlBarBinding>inflateInternal(inflater, R.layout.device_list_item_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is not attached
    // to any view group.
    return ViewDataBinding.<DeviceListItemControlBarBinding>inflateInternal(inflater, R.layout.device_list_item_control_bar, null, false, component);
  }

  public static DeviceListItemControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemControlBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.device_list_item_control_bar.
    return (DeviceListItemControlBarBinding)bind(component, view, R.layout.device_list_item_control_bar);
  }
}
