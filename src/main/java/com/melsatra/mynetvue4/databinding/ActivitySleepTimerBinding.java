/*
 * Typed handle for the activity_sleep_timer layout. It exposes the editable list and title bar,
 * and holds the sleep-timer model and presenter that the bindings use. Static inflate and bind
 * overloads create or wrap a view for R.layout.activity_sleep_timer, and those without a component
 * pass DataBindingUtil's default. setModel and setPresenter are left to the concrete subclass,
 * which stores into mModel and mPresenter and schedules a rebind.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class ActivitySleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Set through setModel, and null until then. Its limited and inEditMode flags drive whether the
   * list can add items and what the title bar's right text says.
   */
  @Bindable
  protected SleepTimerModel mModel;

  /**
   * Read when the title bar's right button is tapped. A null value makes the tap do nothing.
   */
  @Bindable
  protected SleepTimerPresenter mPresenter;

  /**
   * _localFieldCount sizes the parent's table of observed fields, and the subclass passes 2.
   */
  protected ActivitySleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable SleepTimerModel model);

  @Nullable
  public SleepTimerModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable SleepTimerPresenter presenter);

  @Nullable
  public SleepTimerPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root serves only as a source of layout params.
   */
  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepTimerBinding>inflateInternal(inflater, R.layout.activity_sleep_timer, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sleep_timer.
   */
  public static ActivitySleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySleepTimerBinding)bind(component, view, R.layout.activity_sleep_timer);
  }
}
