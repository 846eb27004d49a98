/*
 * Holds a typed reference to the TimePicker of the schedule_time_picker layout and offers static
 * ways to create it. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate
 * R.layout.schedule_time_picker through ViewDataBinding.inflateInternal, or attach to an existing
 * view of that layout. The class has no bindable variables, so the picker is read and set directly
 * through the timePicker field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ScheduleTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TimePicker timePicker;

  /**
   * A concrete subclass passes the picker found in the layout and the number of observable fields
   * it watches.
   */
  protected ScheduleTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePicker = timePicker;
  }

  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the picker layout is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleTimePickerBinding>inflateInternal(inflater, R.layout.schedule_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ScheduleTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // view or dialog itself.
    return ViewDataBinding.<ScheduleTimePickerBinding>inflateInternal(inflater, R.layout.schedule_time_picker, null, false, component);
  }

  @NonNull
  public static ScheduleTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @Nullable
  public static ScheduleTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from schedule_time_picker; the result is
    // marked @Nullable.
    return (ScheduleTimePickerBinding)bind(component, view, R.layout.schedule_time_picker);
  }
}
