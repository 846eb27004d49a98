/*
 * Declares the binding for the auto-renew setting layout: it holds the bottom button and title
 * bar, keeps the current AutoRenewSettingModel, and offers static inflate and bind factories that
 * all resolve to R.layout.activity_autorenew_setting, with the actual binding done by a subclass's
 * setModel.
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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAutorenewSettingBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Written by the subclass's setModel; getModel returns it as is and may return null.
   */
  @Bindable
  protected AutoRenewSettingModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed straight
   * through to ViewDataBinding.
   */
  protected ActivityAutorenewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton bottomBtn, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable AutoRenewSettingModel model);

  @Nullable
  public AutoRenewSettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutorenewSettingBinding>inflateInternal(inflater, R.layout.activity_autorenew_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not added to any parent.
    return ViewDataBinding.<ActivityAutorenewSettingBinding>inflateInternal(inflater, R.layout.activity_autorenew_setting, null, false, component);
  }

  public static ActivityAutorenewSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutorenewSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the setting layout.
    return (ActivityAutorenewSettingBinding)bind(component, view, R.layout.activity_autorenew_setting);
  }
}
