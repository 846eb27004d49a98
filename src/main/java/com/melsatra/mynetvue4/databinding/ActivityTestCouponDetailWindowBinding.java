/*
 * Holds typed references to the views of the activity_test_coupon_detail_window layout, plus a
 * bindable CouponTestModel, and offers static factories that inflate that layout or attach to a
 * view already inflated from it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and those hand
 * the layout id to ViewDataBinding. setModel is abstract, so a subclass decides how a new model
 * reaches the views, while getModel only reads the shared mModel field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.CouponTestModel;

public abstract class ActivityTestCouponDetailWindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShowWindow;

  @NonNull
  public final AppCompatCheckBox checkOnlyForUpgrade;

  @NonNull
  public final AppCompatCheckBox checkPlanTypes;

  @NonNull
  public final AppCompatCheckBox checkServiceType;

  @NonNull
  public final RadioButton couponTypeCode;

  @NonNull
  public final RadioButton couponTypeDay;

  @NonNull
  public final RadioButton couponTypeDiscount;

  @NonNull
  public final RadioButton couponTypeMoney;

  @NonNull
  public final RadioGroup couponTypes;

  @NonNull
  public final AppCompatCheckBox isTrial;

  @NonNull
  public final AppCompatCheckBox onlyForUpgrade;

  @NonNull
  public final RadioButton planTypeLevel1;

  @NonNull
  public final RadioButton planTypeLevel2;

  @NonNull
  public final RadioButton planTypeLevel3;

  @NonNull
  public final RadioButton planTypeLevel4;

  @NonNull
  public final RadioButton planTypeLevel5;

  @NonNull
  public final RadioGroup planTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton serviceTypeDay;

  @NonNull
  public final RadioButton serviceTypeEventRecord;

  @NonNull
  public final RadioButton serviceTypeHumanDetectionAws;

  @NonNull
  public final RadioGroup serviceTypes;

  /**
   * Protected so the concrete subclass can store the model in setModel and read it while binding;
   * stays null until a model is set, and getModel returns it unchanged.
   */
  @Bindable
  protected CouponTestModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The views arrive in a fixed positional order and each is stored in the field of the
   * same name, so a caller that swaps two arguments of the same type silently wires the wrong
   * widget.
   */
  protected ActivityTestCouponDetailWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnShowWindow, AppCompatCheckBox checkOnlyForUpgrade,
      AppCompatCheckBox checkPlanTypes, AppCompatCheckBox checkServiceType,
      RadioButton couponTypeCode, RadioButton couponTypeDay, RadioButton couponTypeDiscount,
      RadioButton couponTypeMoney, RadioGroup couponTypes, AppCompatCheckBox isTrial,
      AppCompatCheckBox onlyForUpgrade, RadioButton planTypeLevel1, RadioButton planTypeLevel2,
      RadioButton planTypeLevel3, RadioButton planTypeLevel4, RadioButton planTypeLevel5,
      RadioGroup planTypes, RecyclerView recyclerView, RadioButton serviceTypeDay,
      RadioButton serviceTypeEventRecord, RadioButton serviceTypeHumanDetectionAws,
      RadioGroup serviceTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowWindow = btnShowWindow;
    this.checkOnlyForUpgrade = checkOnlyForUpgrade;
    this.checkPlanTypes = checkPlanTypes;
    this.checkServiceType = checkServiceType;
    this.couponTypeCode = couponTypeCode;
    this.couponTypeDay = couponTypeDay;
    this.couponTypeDiscount = couponTypeDiscount;
    this.couponTypeMoney = couponTypeMoney;
    this.couponTypes = couponTypes;
    this.isTrial = isTrial;
    this.onlyForUpgrade = onlyForUpgrade;
    this.planTypeLevel1 = planTypeLevel1;
    this.planTypeLevel2 = planTypeLevel2;
    this.planTypeLevel3 = planTypeLevel3;
    this.planTypeLevel4 = planTypeLevel4;
    this.planTypeLevel5 = planTypeLevel5;
    this.planTypes = planTypes;
    this.recyclerView = recyclerView;
    this.serviceTypeDay = serviceTypeDay;
    this.serviceTypeEventRecord = serviceTypeEventRecord;
    this.serviceTypeHumanDetectionAws = serviceTypeHumanDetectionAws;
    this.serviceTypes = serviceTypes;
  }

  /**
   * Abstract so the subclass can both store mModel and mark its bindings dirty; accepts null,
   * which clears the model.
   */
  public abstract void setModel(@Nullable CouponTestModel model);

  @Nullable
  public CouponTestModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning: root may supply layout params, and the
    // new hierarchy is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because it takes an explicit binding component; the layout id fixed here is what
    // makes the cast result an instance of this binding.
    return ViewDataBinding.<ActivityTestCouponDetailWindowBinding>inflateInternal(inflater, R.layout.activity_test_coupon_detail_window, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy that the caller must add
    // or set as content itself.
    return ViewDataBinding.<ActivityTestCouponDetailWindowBinding>inflateInternal(inflater, R.layout.activity_test_coupon_detail_window, null, false, component);
  }

  public static ActivityTestCouponDetailWindowBinding bind(@NonNull View view) {
    // Use on a view already inflated from activity_test_coupon_detail_window, for example a
    // content view set by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestCouponDetailWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the cast narrows it to this type for the caller.
    return (ActivityTestCouponDetailWindowBinding)bind(component, view, R.layout.activity_test_coupon_detail_window);
  }
}
