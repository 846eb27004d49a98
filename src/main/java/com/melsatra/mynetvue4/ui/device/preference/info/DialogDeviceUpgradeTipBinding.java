/*
 * An abstract binding for the dialog_device_upgrade_tip layout that has no variables and no named
 * views. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DialogDeviceUpgradeTipBinding extends ViewDataBinding {

  /**
   * The local field count comes from the subclass, which passes 0 because the dialog observes
   * nothing.
   */
  protected DialogDeviceUpgradeTipBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDeviceUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogDeviceUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogDeviceUpgradeTipBinding>inflateInternal(inflater, R.layout.dialog_device_upgrade_tip, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogDeviceUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogDeviceUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attach, so the view is created detached.
    return ViewDataBinding.<DialogDeviceUpgradeTipBinding>inflateInternal(inflater, R.layout.dialog_device_upgrade_tip, null, false, bindingComponent);
  }
  public static DialogDeviceUpgradeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogDeviceUpgradeTipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was laid out from dialog_device_upgrade_tip.
    return (DialogDeviceUpgradeTipBinding)bind(bindingComponent, view, R.layout.dialog_device_upgrade_tip);
  }
}
