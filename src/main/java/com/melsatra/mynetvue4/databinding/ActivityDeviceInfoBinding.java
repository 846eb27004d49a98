/*
 * Declares the device-info screen binding: five views with ids, plus a DeviceInfoPresenter and a
 * DeviceInfoModel that the layout can bind to. Subclasses implement setPresenter and setModel, and
 * the getters return whatever was last stored in mPresenter and mModel. Every inflate overload
 * ends in inflateInternal with R.layout.activity_device_info, and bind looks up the binding for an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceModelContainer;

  @NonNull
  public final AppCompatImageView imgDeviceModel;

  @NonNull
  public final NvClickableItem itemDeviceName;

  @NonNull
  public final NvClickableItem itemFirmwareUpgrade;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected DeviceInfoPresenter mPresenter;

  @Bindable
  protected DeviceInfoModel mModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass watches; the view fields
   * are final and set only here.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceModelContainer, AppCompatImageView imgDeviceModel,
      NvClickableItem itemDeviceName, NvClickableItem itemFirmwareUpgrade, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceModelContainer = deviceModelContainer;
    this.imgDeviceModel = imgDeviceModel;
    this.itemDeviceName = itemDeviceName;
    this.itemFirmwareUpgrade = itemFirmwareUpgrade;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable DeviceInfoPresenter presenter);

  @Nullable
  public DeviceInfoPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable DeviceInfoModel model);

  @Nullable
  public DeviceInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without attaching it.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_info.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
