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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.DeviceInfoActivity;
import com.melsatra.client.ui.device.add.R;

/**
 * Binding for R.layout.activity_add_device_device_info; the concrete subclass supplies setModel
 * and the view updates, this base only holds the views and the model.
 */
public abstract class ActivityAddDeviceDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCopyId;

  @NonNull
  public final AppCompatImageView btnCopyLanMac;

  @NonNull
  public final AppCompatImageView btnCopyWlanMac;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView lanMacLottie;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtLanMac;

  @NonNull
  public final AppCompatTextView txtLanMacDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWlanMac;

  @NonNull
  public final AppCompatTextView txtWlanMacDesc;

  @NonNull
  public final LottieAnimationView wlanMacLottie;

  /**
   * Written by the concrete setModel; getModel returns it as is, so it stays null until a model is
   * set.
   */
  @Bindable
  protected DeviceInfoActivity.MacInfo mModel;

  protected ActivityAddDeviceDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnCopyId, AppCompatImageView btnCopyLanMac,
      AppCompatImageView btnCopyWlanMac, AppCompatImageView image,
      LottieAnimationView lanMacLottie, AppCompatTextView txtDescription,
      AppCompatTextView txtLanMac, AppCompatTextView txtLanMacDesc, AppCompatTextView txtTitle,
      AppCompatTextView txtWlanMac, AppCompatTextView txtWlanMacDesc,
      LottieAnimationView wlanMacLottie) {
    // _localFieldCount is how many observable fields the binding tracks; the base class sizes its
    // listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyId = btnCopyId;
    this.btnCopyLanMac = btnCopyLanMac;
    this.btnCopyWlanMac = btnCopyWlanMac;
    this.image = image;
    this.lanMacLottie = lanMacLottie;
    this.txtDescription = txtDescription;
    this.txtLanMac = txtLanMac;
    this.txtLanMacDesc = txtLanMacDesc;
    this.txtTitle = txtTitle;
    this.txtWlanMac = txtWlanMac;
    this.txtWlanMacDesc = txtWlanMacDesc;
    this.wlanMacLottie = wlanMacLottie;
  }

  /**
   * Null is allowed, so views bound to the model must cope with no MacInfo being set.
   */
  public abstract void setModel(@Nullable DeviceInfoActivity.MacInfo model);

  @Nullable
  public DeviceInfoActivity.MacInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has set globally, which may be null when
    // no custom adapters are registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   * The non-null DataBindingComponent is used by specified layouts.
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given this layout id, so the inflated view must come from
    // activity_add_device_device_info or the cast to this binding type fails.
    return ViewDataBinding.<ActivityAddDeviceDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   * The non-null DataBindingComponent is used by specified layouts.
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, Object)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false means the root view is not added anywhere; the
    // caller must attach it, for example through setContentView.
    return ViewDataBinding.<ActivityAddDeviceDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_device_info, null, false, component);
  }

  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and
   * is used by the DataBinding Library to provide the DataBindingComponent.
   * The non-null DataBindingComponent is used by specified layouts.
   * @Deprecated Use {@link DataBindingUtil#bind(Object, View, int)}.
   */
  @Deprecated
  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_add_device_device_info layout; a view from another
    // layout does not yield this binding type.
    return (ActivityAddDeviceDeviceInfoBinding)bind(component, view, R.layout.activity_add_device_device_info);
  }
}
