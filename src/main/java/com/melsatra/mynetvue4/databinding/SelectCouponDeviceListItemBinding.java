/*
 * Declares the typed view and the bindable variables of a device row in the coupon device picker.
 * It holds the deviceInfo TextView, the row index and the SelectCouponDeviceAdapter. The getters
 * return the stored fields. The setters are abstract, so the implementing class can mark its dirty
 * bits and request a rebind besides storing the value. The static inflate and bind overloads
 * create that class from R.layout.select_coupon_device_list_item, using DataBindingUtil's default
 * component unless one is given.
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
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter;

public abstract class SelectCouponDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceInfo;

  /**
   * Row position in the adapter's list. It picks the text through getDeviceInfoStr and is compared
   * with the adapter's current selection to decide whether the selection mark shows.
   */
  @Bindable
  protected int mIndex;

  /**
   * Source of the row text and the selection state, and the receiver of the row click; it may be
   * null, in which case the text is not filled in and clicks are ignored.
   */
  @Bindable
  protected SelectCouponDeviceAdapter mAdapter;

  /**
   * The implementing class passes 1 as _localFieldCount, for the selection ObservableInt it
   * observes.
   */
  protected SelectCouponDeviceListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfo = deviceInfo;
  }

  /**
   * getIndex only reads the field, while setIndex in the implementing class also marks the row
   * dirty, so changing mIndex must go through the setter for the view to update.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setAdapter(SelectCouponDeviceAdapter adapter);

  public SelectCouponDeviceAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; list rows are usually inflated with false,
    // so root only supplies the layout params.
    return ViewDataBinding.<SelectCouponDeviceListItemBinding>inflateInternal(inflater, R.layout.select_coupon_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a root without layout params from a parent.
    return ViewDataBinding.<SelectCouponDeviceListItemBinding>inflateInternal(inflater, R.layout.select_coupon_device_list_item, null, false, component);
  }

  @NonNull
  public static SelectCouponDeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @Nullable
  public static SelectCouponDeviceListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from select_coupon_device_list_item; the
    // result is marked @Nullable.
    return (SelectCouponDeviceListItemBinding)bind(component, view, R.layout.select_coupon_device_list_item);
  }
}
