/*
 * Typed binding for the activity_common_time_period_edit layout, exposing the title bar and
 * holding two bindable variables: a CommonTimePeriodModel and a CommonTimePeriodPresenter. Each
 * variable is set through an abstract setter that a subclass implements, while the getters return
 * the stored field, which stays null until it is set. The static inflate and bind overloads mirror
 * one another, and the non-deprecated ones supply the default binding component.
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
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonTimePeriodEditBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Written by the subclass's setModel; getModel returns it as stored.
   */
  @Bindable
  protected CommonTimePeriodModel mModel;

  @Bindable
  protected CommonTimePeriodPresenter mPresenter;

  protected ActivityCommonTimePeriodEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVTitleBar titleBar) {
    // The local field count passes straight to ViewDataBinding; only the title bar view is kept
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Implemented by a subclass, which stores the model in mModel and decides how the change reaches
   * the views.
   */
  public abstract void setModel(@Nullable CommonTimePeriodModel model);

  @Nullable
  public CommonTimePeriodModel getModel() {
    return mModel;
  }

  /**
   * Implemented by a subclass, in the same way as setModel, for the presenter variable.
   */
  public abstract void setPresenter(@Nullable CommonTimePeriodPresenter presenter);

  @Nullable
  public CommonTimePeriodPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the time-period layout; root may be null, and attachToRoot decides whether the
    // result is added to it.
    return ViewDataBinding.<ActivityCommonTimePeriodEditBinding>inflateInternal(inflater, R.layout.activity_common_time_period_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTimePeriodEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityCommonTimePeriodEditBinding>inflateInternal(inflater, R.layout.activity_common_time_period_edit, null, false, component);
  }

  public static ActivityCommonTimePeriodEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonTimePeriodEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; model and presenter stay null until their
    // setters run.
    return (ActivityCommonTimePeriodEditBinding)bind(component, view, R.layout.activity_common_time_period_edit);
  }
}
