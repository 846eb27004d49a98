/*
 * Exposes the schedule list layout's id-bearing views as final fields and holds the Model and
 * Presenter variables that the layout binds to. A concrete subclass implements setModel and
 * setPresenter and fills the protected fields. The static inflate and bind helpers pass to
 * ViewDataBinding with either the default component or a given one, always with layout
 * activity_netvuex_schedule_list. The activity reads getPresenter in onResume and onDestroy, so
 * setPresenter must have run in onCreate first.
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

public abstract class ScheduleListActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView calendarLabel;
  @NonNull
  public final android.widget.LinearLayout deviceSettings;
  @NonNull
  public final com.melsatra.mynetvue4.view.listview.EditableListView editableListView;
  @NonNull
  public final android.widget.FrameLayout leftMenuContentViewHolder;
  @NonNull
  public final android.widget.LinearLayout menuBar;
  @NonNull
  public final android.widget.RelativeLayout nextLabelWrap;
  @NonNull
  public final android.view.View separator;
  @NonNull
  public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView typeLabel;
  @NonNull
  public final android.widget.RelativeLayout typeLabelWrap;
  @NonNull
  public final android.widget.ListView typeSelector;
  /**
   * Written by the subclass's setModel and returned unchanged by getModel; null until set.
   */
  @Bindable
  protected ScheduleListActivity.Model mModel;
  @Bindable
  protected ScheduleListActivity.Presenter mPresenter;

  protected ScheduleListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView calendarLabel,
      android.widget.LinearLayout deviceSettings,
      com.melsatra.mynetvue4.view.listview.EditableListView editableListView,
      android.widget.FrameLayout leftMenuContentViewHolder, android.widget.LinearLayout menuBar,
      android.widget.RelativeLayout nextLabelWrap, android.view.View separator,
      com.melsatra.mynetvue4.view.NVTitleBar titleBar,
      androidx.appcompat.widget.AppCompatTextView typeLabel,
      android.widget.RelativeLayout typeLabelWrap, android.widget.ListView typeSelector) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLabel = calendarLabel;
    this.deviceSettings = deviceSettings;
    this.editableListView = editableListView;
    this.leftMenuContentViewHolder = leftMenuContentViewHolder;
    this.menuBar = menuBar;
    this.nextLabelWrap = nextLabelWrap;
    this.separator = separator;
    this.titleBar = titleBar;
    this.typeLabel = typeLabel;
    this.typeLabelWrap = typeLabelWrap;
    this.typeSelector = typeSelector;
  }

  /**
   * The subclass stores the model in mModel and schedules a rebind of the expressions that use it.
   */
  public abstract void setModel(@Nullable ScheduleListActivity.Model Model);

  @Nullable
  public ScheduleListActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ScheduleListActivity.Presenter Presenter);

  @Nullable
  public ScheduleListActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for it;
    // attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_schedule_list, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ScheduleListActivityBinding>inflateInternal(inflater, R.layout.activity_netvuex_schedule_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it binds with the default component.
   */
  public static ScheduleListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding that belongs to this layout for the
    // given view.
    return (ScheduleListActivityBinding)bind(component, view, R.layout.activity_netvuex_schedule_list);
  }
}
