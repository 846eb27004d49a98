/*
 * Binds the schedule_detail_activity layout to code, exposing its views as final fields and
 * holding three bindable variables: a schedule list item, a presenter and a model. Callers get an
 * instance through the static inflate or bind factories, which pass the layout id to the
 * ViewDataBinding helpers and return a concrete subclass. The abstract setters are where a
 * subclass handles a new variable value, while the getters here only read back the protected
 * fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ScheduleDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView scheduleDescription;

  @NonNull
  public final ImageView scheduleStatus;

  @NonNull
  public final NVStateButton submit;

  @NonNull
  public final NVTitleBar title;

  @NonNull
  public final LinearLayout visitDate;

  @NonNull
  public final LinearLayout visitPwd;

  @NonNull
  public final LinearLayout visitTimeRange;

  @NonNull
  public final LinearLayout visitorName;

  /**
   * The setters write these fields, and the getters below return them unchanged, so a getter
   * yields null when no value, or a null value, has been set.
   */
  @Bindable
  protected ScheduleListItem mItem;

  @Bindable
  protected ScheduleDetailPresenter mPresenter;

  @Bindable
  protected ScheduleDetailModel mModel;

  /**
   * The view references are fixed once here and never reassigned; _localFieldCount goes straight
   * to the ViewDataBinding constructor.
   */
  protected ScheduleDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView scheduleDescription, ImageView scheduleStatus, NVStateButton submit,
      NVTitleBar title, LinearLayout visitDate, LinearLayout visitPwd,
      LinearLayout visitTimeRange, LinearLayout visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.scheduleDescription = scheduleDescription;
    this.scheduleStatus = scheduleStatus;
    this.submit = submit;
    this.title = title;
    this.visitDate = visitDate;
    this.visitPwd = visitPwd;
    this.visitTimeRange = visitTimeRange;
    this.visitorName = visitorName;
  }

  /**
   * Left abstract so the subclass decides how a new item reaches the bound views.
   */
  public abstract void setItem(@Nullable ScheduleListItem item);

  @Nullable
  public ScheduleListItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ScheduleDetailPresenter presenter);

  @Nullable
  public ScheduleDetailPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable ScheduleDetailModel model);

  @Nullable
  public ScheduleDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default binding component
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for the inflated view's layout parameters, and the view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<ScheduleDetailActivityBinding>inflateInternal(inflater, R.layout.schedule_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, so layout parameters from any
    // parent are not applied.
    return ViewDataBinding.<ScheduleDetailActivityBinding>inflateInternal(inflater, R.layout.schedule_detail_activity, null, false, component);
  }

  public static ScheduleDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind call to this type.
    return (ScheduleDetailActivityBinding)bind(component, view, R.layout.schedule_detail_activity);
  }
}
