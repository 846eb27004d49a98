/*
 * Holds typed references to the RecyclerView and the pull-to-refresh frame of the
 * schedule_list_activity layout, and offers static ways to create them. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * overloads inflate R.layout.schedule_list_activity through ViewDataBinding.inflateInternal. bind
 * works on a view of that layout that is already inflated. The class declares no bindable
 * variables, so after creation it only exposes its two views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;

public abstract class ScheduleListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final NvPtrFrameLayout schedulePtrLayout;

  /**
   * A concrete subclass supplies both views; _localFieldCount is the number of observable fields
   * that subclass watches.
   */
  protected ScheduleListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView scheduleList, NvPtrFrameLayout schedulePtrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleList = scheduleList;
    this.schedulePtrLayout = schedulePtrLayout;
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.schedule_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and no
    // layout params from one.
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.schedule_list_activity, null, false, component);
  }

  @NonNull
  public static ScheduleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @Nullable
  public static ScheduleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is marked
    // @Nullable.
    return (ScheduleListActivityBinding)bind(component, view, R.layout.schedule_list_activity);
  }
}
