/*
 * Declares the switch and title bar views and the bindable model variable for a settings layout,
 * with static helpers that inflate or bind it through the data binding library. Every helper
 * passes R.layout.netvuex_activity and casts the library's result to this type; the concrete
 * subclass supplies setModel.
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
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public abstract class RenvizaXSettingBinding extends ViewDataBinding {
  @NonNull
  public final NvSwitchItem renvizaXSw;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Set only through the subclass setModel; getModel returns the same reference.
   */
  @Bindable
  protected RenvizaXSettingModel mModel;

  /**
   * The subclass passes the views it located and its count of observed model fields.
   */
  protected RenvizaXSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSwitchItem renvizaXSw, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renvizaXSw = renvizaXSw;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable RenvizaXSettingModel model);

  @Nullable
  public RenvizaXSettingModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as in LayoutInflater.
   */
  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RenvizaXSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.netvuex_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RenvizaXSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.netvuex_activity, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of netvuex_activity using the default component.
   */
  public static RenvizaXSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaXSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (RenvizaXSettingBinding)bind(bindingComponent, view, R.layout.netvuex_activity);
  }
}
