/*
 * Declares the data-binding class for the schedule list row layout. Three bindable values (visitor
 * name, scheduled date-time text and ScheduleType) live in protected fields that the concrete
 * subclass's setters write and the getters here read back. Static inflate and bind methods create
 * an instance for R.layout.item_netvuex_schedule_list_item or attach one to an existing view. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ScheduleListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @Bindable
  protected String mVisitorName;

  @Bindable
  protected String mScheduledDateTime;

  @Bindable
  protected ScheduleType mScheduleType;

  /**
   * root is the row's outer RelativeLayout, kept public so callers can reach the whole row view.
   */
  protected ScheduleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setVisitorName(@Nullable String visitorName);

  public abstract void setScheduledDateTime(@Nullable String scheduledDateTime);

  public abstract void setScheduleType(@Nullable ScheduleType scheduleType);

  @Nullable
  public String getVisitorName() {
    return mVisitorName;
  }

  @Nullable
  public String getScheduledDateTime() {
    return mScheduledDateTime;
  }

  @Nullable
  public ScheduleType getScheduleType() {
    return mScheduleType;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated row, and with attachToRoot false the row is
    // not added to it.
    return ViewDataBinding.<ScheduleListItemBinding>inflateInternal(inflater, R.layout.item_netvuex_schedule_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row gets no parent layout parameters
    // and the caller must add it to a view hierarchy.
    return ViewDataBinding.<ScheduleListItemBinding>inflateInternal(inflater, R.layout.item_netvuex_schedule_list_item, null, false, component);
  }

  public static ScheduleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view; the cast expects that view to
    // have come from this layout.
    return (ScheduleListItemBinding)bind(component, view, R.layout.item_netvuex_schedule_list_item);
  }
}
