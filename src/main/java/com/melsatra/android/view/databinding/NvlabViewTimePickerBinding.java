/*
 * Abstract binding for the time picker layout: it exposes the three NumberPicker columns that the
 * implementation resolves, and its static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.nvlab_view_time_picker. It declares no bindable variable.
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
 * Binding for nvlab_view_time_picker: the hour, minute and AM/PM columns of TimePicker.
 */
public abstract class NvlabViewTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final com.melsatra.android.view.NumberPicker amPm;

  @NonNull
  public final com.melsatra.android.view.NumberPicker hour;

  @NonNull
  public final com.melsatra.android.view.NumberPicker minute;

  /**
   * Views arrive in the order amPm, hour, minute; the implementation must pass its slots in this
   * order.
   */
  protected NvlabViewTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melsatra.android.view.NumberPicker amPm,
      com.melsatra.android.view.NumberPicker hour,
      com.melsatra.android.view.NumberPicker minute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amPm = amPm;
    this.hour = hour;
    this.minute = minute;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvlabViewTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_time_picker, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached: root null and attachToRoot false.
   */
  @NonNull
  public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvlabViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NvlabViewTimePickerBinding>inflateInternal(inflater, R.layout.nvlab_view_time_picker, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static NvlabViewTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvlabViewTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nvlab_view_time_picker layout, or the cast fails.
    return (NvlabViewTimePickerBinding)bind(component, view, R.layout.nvlab_view_time_picker);
  }
}
