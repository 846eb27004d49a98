/*
 * Data-binding class for the activity_netvuex_new_schedule layout. It exposes the layout's date
 * picker, name field, form, time picker and title bar as final view fields, and carries a
 * NewScheduleActivity Model and Presenter as bindable variables. Every static inflate or bind
 * method ends in ViewDataBinding.inflateInternal or bind with this layout id. The concrete
 * subclass implements setModel and setPresenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.DatePicker;
import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NewScheduleActivityBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final PlayerTimePicker timePicker;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * getModel returns null until something assigns this field, so callers must handle a null model.
   */
  @Bindable
  protected NewScheduleActivity.Model mModel;

  @Bindable
  protected NewScheduleActivity.Presenter mPresenter;

  /**
   * Receives views already found in _root. _localFieldCount goes straight to ViewDataBinding.
   */
  protected NewScheduleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, AppCompatEditText editName, LinearLayout form,
      PlayerTimePicker timePicker, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.editName = editName;
    this.form = form;
    this.timePicker = timePicker;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable NewScheduleActivity.Model model);

  @Nullable
  public NewScheduleActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NewScheduleActivity.Presenter presenter);

  @Nullable
  public NewScheduleActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil's default component. The view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewScheduleActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_new_schedule, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the view is never attached to a container.
   */
  @NonNull
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewScheduleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewScheduleActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_new_schedule, null, false, component);
  }

  public static NewScheduleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewScheduleActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from activity_netvuex_new_schedule, whose layout id is
    // passed to bind.
    return (NewScheduleActivityBinding)bind(component, view, R.layout.activity_netvuex_new_schedule);
  }
}
