/*
 * Declares the light-settings screen binding: a brightness seek bar item, PIR-trigger and timer
 * switch items, and a title bar. It also holds a LightSettingsActivity.Presenter and a
 * LightSettingsActivity.Model for the layout. Subclasses implement setPresenter and setModel, and
 * the getters return the last stored values. Every inflate overload ends in inflateInternal with
 * R.layout.activity_device_light_settings, and bind looks up the binding for an existing view.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public abstract class ActivityDeviceLightSettingsBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBarItem brightness;

  @NonNull
  public final NvSwitchItem pirTrigger;

  @NonNull
  public final NvSwitchItem timer;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected LightSettingsActivity.Presenter mPresenter;

  @Bindable
  protected LightSettingsActivity.Model mModel;

  /**
   * _localFieldCount sizes the base class's observable slots; the four view fields are final and
   * assigned only here.
   */
  protected ActivityDeviceLightSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBarItem brightness, NvSwitchItem pirTrigger, NvSwitchItem timer,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.pirTrigger = pirTrigger;
    this.timer = timer;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable LightSettingsActivity.Presenter presenter);

  @Nullable
  public LightSettingsActivity.Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable LightSettingsActivity.Model model);

  @Nullable
  public LightSettingsActivity.Model getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates without attaching the result.
    return ViewDataBinding.<ActivityDeviceLightSettingsBinding>inflateInternal(inflater, R.layout.activity_device_light_settings, null, false, component);
  }

  @NonNull
  public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceLightSettingsBinding>inflateInternal(inflater, R.layout.activity_device_light_settings, root, attachToRoot, component);
  }

  public static ActivityDeviceLightSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceLightSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_light_settings.
    return (ActivityDeviceLightSettingsBinding)bind(component, view, R.layout.activity_device_light_settings);
  }
}
