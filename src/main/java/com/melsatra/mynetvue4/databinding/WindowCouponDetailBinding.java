/*
 * Declares the binding type for the window_coupon_detail layout. It exposes a close icon, a
 * navigate button, a description list and a link text, and holds one bindable CouponDetailModel.
 * setModel is abstract so the concrete binding can flag the change and rebind, while getModel
 * returns whatever was last stored, possibly null. The inflate overloads build the view tree from
 * the layout and bind wraps an existing one, with the shorter forms using DataBindingUtil's
 * default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.window.CouponDetailModel;

public abstract class WindowCouponDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final NVStateButton btnNavigate;

  /**
   * Nothing in this class sets the list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView descriptionsList;

  @NonNull
  public final AppCompatTextView txtLink;

  /**
   * Protected so the concrete setModel can assign it. It stays null until a model is set.
   */
  @Bindable
  protected CouponDetailModel mModel;

  /**
   * The views must be passed in this order, because the concrete constructor supplies them
   * positionally from its binding slots.
   */
  protected WindowCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, NVStateButton btnNavigate, RecyclerView descriptionsList,
      AppCompatTextView txtLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNavigate = btnNavigate;
    this.descriptionsList = descriptionsList;
    this.txtLink = txtLink;
  }

  public abstract void setModel(@Nullable CouponDetailModel model);

  @Nullable
  public CouponDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater's rules.
    return ViewDataBinding.<WindowCouponDetailBinding>inflateInternal(inflater, R.layout.window_coupon_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters and the
    // caller attaches it.
    return ViewDataBinding.<WindowCouponDetailBinding>inflateInternal(inflater, R.layout.window_coupon_detail, null, false, component);
  }

  public static WindowCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (WindowCouponDetailBinding)bind(component, view, R.layout.window_coupon_detail);
  }
}
