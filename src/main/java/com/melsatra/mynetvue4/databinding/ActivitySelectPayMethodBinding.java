/*
 * Declares the typed binding for the pay method selection layout: the amount text and its wrapper,
 * the buy button, the method list, the title bar, and a bindable PayStatusModel. The inflate
 * overloads without a component fall through to inflateInternal with
 * R.layout.activity_select_pay_method and the default component. The bind overloads do the same
 * for an existing view. setModel is abstract so that the subclass can mark the model dirty and
 * rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayStatusModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectPayMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountWrap;

  @NonNull
  public final NVStateButton btnBuy;

  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Fields are assigned once from views that the subclass has already resolved. _localFieldCount
   * sizes the base class's observable listener slots.
   */
  protected ActivitySelectPayMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, LinearLayout amountWrap, NVStateButton btnBuy,
      RecyclerView payMethodList, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountWrap = amountWrap;
    this.btnBuy = btnBuy;
    this.payMethodList = payMethodList;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the model, set its dirty bit and request a rebind so that the buy
   * button follows model.enabled.
   */
  public abstract void setModel(@Nullable PayStatusModel model);

  @Nullable
  public PayStatusModel getModel() {
    // Returns the stored model, or null before any model is set; it does not affect binding state.
    return mModel;
  }

  @NonNull
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; attachToRoot follows the usual LayoutInflater rules for the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id selects this layout's binding implementation; the type argument only shapes
    // the return type.
    return ViewDataBinding.<ActivitySelectPayMethodBinding>inflateInternal(inflater, R.layout.activity_select_pay_method, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return ViewDataBinding.<ActivitySelectPayMethodBinding>inflateInternal(inflater, R.layout.activity_select_pay_method, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySelectPayMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayMethodBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id resolves to this type's implementation.
    return (ActivitySelectPayMethodBinding)bind(bindingComponent, view, R.layout.activity_select_pay_method);
  }

  @Bindable
  protected PayStatusModel mModel;

}
