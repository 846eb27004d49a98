/*
 * Holds the binding for the day_select_item layout. It exposes a single TextView named item and
 * declares no bindable variables, so callers set its content through the field directly. The
 * inflate overloads end in inflateInternal with R.layout.day_select_item and the bind overloads in
 * ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DaySelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  protected DaySelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView item) {
    // _localFieldCount is forwarded to the base class, which sizes its observable registrations
    // from it; this class adds only the view reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  @NonNull
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaySelectItemBinding>inflateInternal(inflater, R.layout.day_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<DaySelectItemBinding>inflateInternal(inflater, R.layout.day_select_item, null, false, component);
  }

  public static DaySelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaySelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaySelectItemBinding)bind(component, view, R.layout.day_select_item);
  }
}
