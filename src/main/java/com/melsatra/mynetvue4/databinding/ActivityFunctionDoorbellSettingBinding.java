/*
 * Declares the typed handle for the doorbell setting screen's layout. It exposes the speaker
 * volume seek bar and the title bar as fields, and holds a doorbell preference model and presenter
 * for the layout's expressions. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_function_doorbell_setting, and that step yields the concrete subclass. Callers
 * then pass data through setModel and setPresenter, whose bodies in that subclass store the value
 * and schedule a rebind.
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
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivityFunctionDoorbellSettingBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBarItem speakerVolume;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected NvUiCameraDoorbellPreferenceModel mModel;

  @Bindable
  protected NvUiCameraDoorbellPreferencePresenter mPresenter;

  /**
   * The subclass resolves both views from the inflated layout before calling this.
   * _localFieldCount tells the base class how many observable slots it must track for change
   * listeners.
   */
  protected ActivityFunctionDoorbellSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBarItem speakerVolume, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakerVolume = speakerVolume;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the subclass can also mark its dirty bits and request a rebind; getModel only
   * returns what was stored, and stays null until a model is set.
   */
  public abstract void setModel(@Nullable NvUiCameraDoorbellPreferenceModel model);

  @Nullable
  public NvUiCameraDoorbellPreferenceModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NvUiCameraDoorbellPreferencePresenter presenter);

  @Nullable
  public NvUiCameraDoorbellPreferencePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot true adds the inflated view to root,
   * while false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFunctionDoorbellSettingBinding>inflateInternal(inflater, R.layout.activity_function_doorbell_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFunctionDoorbellSettingBinding>inflateInternal(inflater, R.layout.activity_function_doorbell_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the overload below assumes the view came
   * from activity_function_doorbell_setting.
   */
  public static ActivityFunctionDoorbellSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFunctionDoorbellSettingBinding)bind(component, view, R.layout.activity_function_doorbell_setting);
  }
}
