/*
 * Declares the binding type for the calendar item layout, which has one bindable variable, a
 * calendar day model. Each static factory either inflates that layout or wraps an inflated view
 * through the base class using that layout id, then casts the result to this type. Subclasses
 * supply setModel and the view updates.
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

import com.melsatra.mynetvue4.view.CalendarDay;

public abstract class ViewCalendarItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CalendarDay mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch for changes.
   */
  protected ViewCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * Implementations store the value in mModel and request a rebind.
   */
  public abstract void setModel(@Nullable CalendarDay Model);
  @Nullable
  public CalendarDay getModel() {
    // Returns the last model passed to setModel, or null if none was set.
    return mModel;
  }
  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCalendarItemBinding)inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.view_calendar_item, root, attachToRoot, component));
  }
  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ((ViewCalendarItemBinding)inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.view_calendar_item, null, false, component));
  }
  @NonNull
  public static ViewCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps a view that already exists and must come from the calendar item
    // layout.
    return (ViewCalendarItemBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.view_calendar_item);
  }
}
