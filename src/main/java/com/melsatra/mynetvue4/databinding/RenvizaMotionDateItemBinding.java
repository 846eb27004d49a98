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
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;

/**
 * Binding for R.layout.renviza_motion_date_item; its only variable is the item whose date is shown.
 */
public abstract class RenvizaMotionDateItemBinding extends ViewDataBinding {
  @Bindable
  protected RenvizaMotionDateItem mItem;

  protected RenvizaMotionDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the item, mark it dirty and schedule a rebind; null clears the shown date.
   */
  public abstract void setItem(@Nullable RenvizaMotionDateItem item);

  @Nullable
  public RenvizaMotionDateItem getItem() {
    return mItem;
  }

  @NonNull
  public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.renviza_motion_date_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.renviza_motion_date_item generates this binding type.
    return (RenvizaMotionDateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.renviza_motion_date_item, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RenvizaMotionDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return (RenvizaMotionDateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_date_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated renviza_motion_date_item layout.
   */
  public static RenvizaMotionDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RenvizaMotionDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RenvizaMotionDateItemBinding)bind(component, view, R.layout.renviza_motion_date_item);
  }
}
