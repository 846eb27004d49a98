/*
 * Abstract data-binding base for the schedule detail layout. It exposes the title bar view and a
 * bindable ScheduleListItem. Every static inflate and bind factory resolves to
 * R.layout.activity_netvuex_schedule_detail, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ScheduleDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Holds the item shown on screen. The concrete subclass's setItem stores it and schedules the
   * rebind, while getItem only returns the stored value.
   */
  @Bindable
  protected ScheduleListItem mItem;

  protected ScheduleDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the concrete binding, which applies the item to the views on the next binding
   * pass. Null is accepted.
   */
  public abstract void setItem(@Nullable ScheduleListItem item);

  @Nullable
  public ScheduleListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return (ScheduleDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_netvuex_schedule_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the root view to a
    // hierarchy.
    return (ScheduleDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_netvuex_schedule_detail, null, false, component);
  }

  @NonNull
  public static ScheduleDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from this layout. The cast assumes the view came
    // from activity_netvuex_schedule_detail.
    return (ScheduleDetailActivityBinding) bind(component, view, R.layout.activity_netvuex_schedule_detail);
  }
}
