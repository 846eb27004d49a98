/*
 * An abstract binding for the activity_esp_device_upgrade layout. It exposes the title bar as a
 * final field and holds a bindable EspDeviceUpgradePresenter that a subclass stores through its
 * own setPresenter. The static inflate and bind overloads all resolve to that layout id, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EspDeviceUpgradeActivityBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setPresenter and read by getPresenter. It is null until a presenter
   * is set.
   */
  @Bindable
  protected EspDeviceUpgradePresenter mPresenter;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The subclass resolves the title bar view from the layout and passes it in, together with its
   * own count of observed fields.
   */
  protected EspDeviceUpgradeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Returns whatever was last stored, without any rebind.
   */
  public EspDeviceUpgradePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass decides how storing a presenter marks the binding dirty and schedules a rebind.
   */
  public abstract void setPresenter(EspDeviceUpgradePresenter Presenter);
  @NonNull
  public static EspDeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EspDeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<EspDeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static EspDeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view still has to be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EspDeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attach, so the view is created detached.
    return ViewDataBinding.<EspDeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade, null, false, bindingComponent);
  }
  public static EspDeviceUpgradeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static EspDeviceUpgradeActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was laid out from activity_esp_device_upgrade.
    return (EspDeviceUpgradeActivityBinding)bind(bindingComponent, view, R.layout.activity_esp_device_upgrade);
  }
}
