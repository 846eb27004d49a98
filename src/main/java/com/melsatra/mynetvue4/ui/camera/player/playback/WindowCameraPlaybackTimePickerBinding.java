package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.android.window.NvWindowTitleBar;
import com.melsatra.mynetvue4.R;

/**
 * Binding for window_time_picker; only the title text drives the view, the day, hour and minute
 * values are stored but never bound.
 */
public abstract class WindowCameraPlaybackTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerTimePicker playerTimePicker;

  @NonNull
  public final NvWindowTitleBar titleBar;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected int mDaysAgo;

  @Bindable
  protected int mHour;

  @Bindable
  protected int mMinute;

  protected WindowCameraPlaybackTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerTimePicker playerTimePicker, NvWindowTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerTimePicker = playerTimePicker;
    this.titleBar = titleBar;
  }

  public abstract void setTitleText(@Nullable String TitleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setDaysAgo(int DaysAgo);

  public int getDaysAgo() {
    return mDaysAgo;
  }

  public abstract void setHour(int Hour);

  public int getHour() {
    return mHour;
  }

  public abstract void setMinute(int Minute);

  public int getMinute() {
    return mMinute;
  }

  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as well as returned.
    return ViewDataBinding.<WindowCameraPlaybackTimePickerBinding>inflateInternal(inflater, R.layout.window_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static WindowCameraPlaybackTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WindowCameraPlaybackTimePickerBinding>inflateInternal(inflater, R.layout.window_time_picker, null, false, component);
  }

  @NonNull
  public static WindowCameraPlaybackTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static WindowCameraPlaybackTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from window_time_picker.
    return (WindowCameraPlaybackTimePickerBinding)bind(component, view, R.layout.window_time_picker);
  }
}
