/*
 * Abstract binding for the schedule_item layout: exposes the visitorName TextView and holds four
 * bindable variables (item, presenter, model, position), with a generated subclass implementing
 * the setters. Every inflate and bind factory resolves to ViewDataBinding with
 * R.layout.schedule_item, using DataBindingUtil's default component unless a component is passed
 * to the deprecated overloads.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter;

public abstract class ScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView visitorName;

  @Bindable
  protected ScheduleListItem mItem;

  @Bindable
  protected ScheduleListPresenter mPresenter;

  @Bindable
  protected ScheduleListModel mModel;

  @Bindable
  protected int mPosition;

  protected ScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView visitorName) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.visitorName = visitorName;
  }

  public abstract void setItem(@Nullable ScheduleListItem item);

  @Nullable
  public ScheduleListItem getItem() {
    // Returns whatever the subclass setter last stored; the getters here do no work of their own.
    return mItem;
  }

  public abstract void setPresenter(@Nullable ScheduleListPresenter presenter);

  @Nullable
  public ScheduleListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable ScheduleListModel model);

  @Nullable
  public ScheduleListModel getModel() {
    return mModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_item,
        root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScheduleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.schedule_item,
        null, false, component);
  }

  public static ScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from schedule_item instead of inflating a new one.
    return (ScheduleItemBinding) bind(component, view, R.layout.schedule_item);
  }
}
