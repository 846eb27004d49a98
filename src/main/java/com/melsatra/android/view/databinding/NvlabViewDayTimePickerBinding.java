/*
 * Abstract binding for the day and time picker layout: it exposes the day NumberPicker and the
 * TimePicker that the implementation resolves, and its static inflate and bind factories all end
 * in ViewDataBinding's inflateInternal or bind with R.layout.nvlab_view_day_time_picker. It
 * declares no bindable variable.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for nvlab_view_day_time_picker: the day column beside a TimePicker, as PlayerTimePicker uses them.
 */
public abstract class NvlabViewDayTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.melsatra.android.view.NumberPicker dayPicker;

  @NonNull
  public final com.melsatra.android.view.TimePicker timePicker;

  /**
   * The implementation passes the two views it resolved by id; they are final and set once.
   */
  protected NvlabViewDayTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melsatra.android.view.NumberPicker dayPicker,
      com.melsatra.android.view.TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.timePicker = timePicker;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvlabViewDayTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_day_time_picker, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached: root null and attachToRoot false.
   */
  @NonNull
  public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvlabViewDayTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NvlabViewDayTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_day_time_picker, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static NvlabViewDayTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvlabViewDayTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nvlab_view_day_time_picker layout, or the cast fails.
    return (NvlabViewDayTimePickerBinding)bind(component, view, R.layout.nvlab_view_day_time_picker);
  }
}
