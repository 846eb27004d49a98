/*
 * Abstract binding for the activity_history_oem layout. It holds the layout's root RelativeLayout,
 * its RecyclerView and its NVTitleBar, plus a PayListModel and a PayListPresenter variable whose
 * setters a subclass supplies. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_history_oem, and the shorter forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DaySelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deviceSettings;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * getModel and getPresenter read these fields directly, so they return whatever the subclass
   * setter last stored, or null before any set.
   */
  @Bindable
  protected PayListModel mModel;

  @Bindable
  protected PayListPresenter mPresenter;

  protected DaySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deviceSettings, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettings = deviceSettings;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable PayListModel Model);

  @Nullable
  public PayListModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable PayListPresenter Presenter);

  @Nullable
  public PayListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaySelectBinding>inflateInternal(inflater, R.layout.activity_history_oem, root, attachToRoot, component);
  }

  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<DaySelectBinding>inflateInternal(inflater, R.layout.activity_history_oem, null, false, component);
  }

  @NonNull
  public static DaySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_history_oem.
    return (DaySelectBinding)bind(component, view, R.layout.activity_history_oem);
  }
}
