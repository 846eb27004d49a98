/*
 * Provides the typed handle for one row of the order list layout. It exposes the row's title
 * container, seven text views for an order's amount, device, duration, id, service type, status
 * and time, and the PayOrder the row displays. Every static inflate and bind method uses
 * R.layout.order_list_item. setOrder is implemented by the subclass, which formats the order into
 * the text views. The row shows a different order after another call to setOrder.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.mynetvue4.R;

public abstract class OrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemTitle;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDeviceId;

  @NonNull
  public final TextView orderDuration;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderServiceType;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  /**
   * Set only through the subclass's setOrder; getOrder returns it unchanged, possibly null.
   */
  @Bindable
  protected PayOrder mOrder;

  /**
   * The views arrive in the order itemTitle, amount, device id, duration, id, service type,
   * status, time, matching the assignments below; the subclass passes 0 as _localFieldCount.
   */
  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemTitle, TextView orderAmount, TextView orderDeviceId, TextView orderDuration,
      TextView orderId, TextView orderServiceType, TextView orderStatus, TextView orderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.orderAmount = orderAmount;
    this.orderDeviceId = orderDeviceId;
    this.orderDuration = orderDuration;
    this.orderId = orderId;
    this.orderServiceType = orderServiceType;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
  }

  public abstract void setOrder(@Nullable PayOrder order);

  @Nullable
  public PayOrder getOrder() {
    return mOrder;
  }

  /**
   * Uses the default component. Passing a parent with attachToRoot false gives the row the
   * parent's layout parameters without adding it.
   */
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
  }

  /**
   * Wraps an already inflated row view instead of inflating a new one.
   */
  public static OrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
  }
}
