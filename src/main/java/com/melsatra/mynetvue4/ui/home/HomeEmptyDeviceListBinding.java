/*
 * Declares the view binding for the mynetvue_home_empty_list layout: it holds the checkbox view
 * named image and the bindable offline flag, whose setter a subclass implements to refresh the
 * views. Every inflate overload ends in inflateInternal with that layout id, and both bind
 * overloads cast the result of the base bind for the same layout. The shorter forms fill in
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

@SuppressWarnings("unchecked")
public abstract class HomeEmptyDeviceListBinding extends ViewDataBinding {
  @Bindable
  protected boolean mOffline;

  public final AppCompatCheckBox image;

  protected HomeEmptyDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setOffline(boolean offline);

  public boolean getOffline() {
    return mOffline;
  }

  /**
   * attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
   */
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeEmptyDeviceListBinding>inflateInternal(inflater, R.layout.mynetvue_home_empty_list, root, attachToRoot, component);
  }

  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a parent
    // itself.
    return ViewDataBinding.<HomeEmptyDeviceListBinding>inflateInternal(inflater, R.layout.mynetvue_home_empty_list, null, false, component);
  }

  public static HomeEmptyDeviceListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEmptyDeviceListBinding bind(View view, Object component) {
    return (HomeEmptyDeviceListBinding)bind(component, view, R.layout.mynetvue_home_empty_list);
  }
}
