/*
 * Provides the typed handle for the schedule_date_picker layout and gives direct access to its
 * DatePicker. It declares no bindable variables, so callers inflate or bind it and then read or
 * set dates on datePicker themselves. The overloads without a component use the default binding
 * component, and those without a parent inflate detached.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ScheduleDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  /**
   * _localFieldCount goes straight to the base class; datePicker must be the view already located
   * in the inflated layout.
   */
  protected ScheduleDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleDatePickerBinding>inflateInternal(inflater, R.layout.schedule_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleDatePickerBinding>inflateInternal(inflater, R.layout.schedule_date_picker, null, false, component);
  }

  /**
   * Wraps a view already inflated from schedule_date_picker instead of inflating a new one.
   */
  public static ScheduleDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleDatePickerBinding)bind(component, view, R.layout.schedule_date_picker);
  }
}
