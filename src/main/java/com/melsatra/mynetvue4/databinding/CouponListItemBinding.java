/*
 * Declares the binding for the coupon list item layout. It holds four TextView references filled
 * by the implementation's constructor and two bindable variables, an OldCoupon and a
 * MyCouponPresenter, whose setters the subclass supplies. It also provides static inflate and bind
 * entry points. Every inflate overload ends in inflateInternal with R.layout.coupon_list_item, and
 * every bind overload ends in ViewDataBinding.bind; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter;

public abstract class CouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponStatusImage;

  @NonNull
  public final TextView couponValidTime;

  @NonNull
  public final TextView servicePeriod;

  /**
   * This field is written only through setCoupon in the subclass, which also marks the binding
   * dirty; assigning the field directly would skip the rebind.
   */
  @Bindable
  protected OldCoupon mCoupon;

  @Bindable
  protected MyCouponPresenter mPresenter;

  protected CouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponDescription, TextView couponStatusImage, TextView couponValidTime,
      TextView servicePeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDescription = couponDescription;
    this.couponStatusImage = couponStatusImage;
    this.couponValidTime = couponValidTime;
    this.servicePeriod = servicePeriod;
  }

  public abstract void setCoupon(@Nullable OldCoupon Coupon);

  @Nullable
  public OldCoupon getCoupon() {
    return mCoupon;
  }

  public abstract void setPresenter(@Nullable MyCouponPresenter Presenter);

  @Nullable
  public MyCouponPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the row is neither attached nor given layout
    // parameters from a container.
    return ViewDataBinding.<CouponListItemBinding>inflateInternal(inflater, R.layout.coupon_list_item, null, false, component);
  }

  public static CouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a coupon_list_item layout, for which bind returns
    // this binding type.
    return (CouponListItemBinding)bind(component, view, R.layout.coupon_list_item);
  }
}
