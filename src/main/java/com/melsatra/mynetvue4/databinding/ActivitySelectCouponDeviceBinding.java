/*
 * Declares the typed binding for the coupon device selection layout: four public view references,
 * a bindable presenter and static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate
 * R.layout.activity_select_coupon_device through inflateInternal. The bind overloads attach to an
 * already-inflated view the same way. setPresenter is left abstract so that the concrete subclass
 * can record the change and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectCouponDeviceBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton confirmUse;

  @NonNull
  public final RecyclerView ownDeviceList;

  @NonNull
  public final NvPtrFrameLayout ownDevicePtrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The view references are final and assigned once here. _localFieldCount tells the base class
   * how many observable fields may register listeners.
   */
  protected ActivitySelectCouponDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton confirmUse, RecyclerView ownDeviceList,
      NvPtrFrameLayout ownDevicePtrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmUse = confirmUse;
    this.ownDeviceList = ownDeviceList;
    this.ownDevicePtrLayout = ownDevicePtrLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the presenter and request a rebind; assigning mPresenter directly
   * would skip both steps.
   */
  public abstract void setPresenter(@Nullable SelectCouponDevicePresenter presenter);

  @Nullable
  public SelectCouponDevicePresenter getPresenter() {
    // Returns the stored field as is. It does not trigger binding and is null until a presenter is
    // set.
    return mPresenter;
  }

  @NonNull
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: if a parent is given and attachToRoot is true, the inflated layout is
    // added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells the data binding library which binding class to build. The type argument
    // only fixes the return type.
    return ViewDataBinding.<ActivitySelectCouponDeviceBinding>inflateInternal(inflater, R.layout.activity_select_coupon_device, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the layout's root layout params are not resolved against any container.
    return ViewDataBinding.<ActivitySelectCouponDeviceBinding>inflateInternal(inflater, R.layout.activity_select_coupon_device, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySelectCouponDeviceBinding bind(@NonNull View view) {
    // For a view that was inflated from activity_select_coupon_device without binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponDeviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here resolves to this type's implementation.
    return (ActivitySelectCouponDeviceBinding)bind(bindingComponent, view, R.layout.activity_select_coupon_device);
  }

  @Bindable
  protected SelectCouponDevicePresenter mPresenter;

}
