/*
 * Holds the views and the model variable of the add-bank-card screen layout, and offers static
 * factories that build or attach a binding for that layout. Each inflate overload without a
 * component fills in DataBindingUtil's default component, which may be null, and forwards to the
 * overload that calls inflateInternal with the layout id. The bind overloads do the same for a
 * view that is already inflated. A concrete subclass fills the four view fields through the
 * constructor and implements setModel, which writes mModel; getModel only reads it back.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.AddBankCardModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceSettings;

  @NonNull
  public final EditText expireMonth;

  @NonNull
  public final EditText expireYear;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Written only through the subclass's setModel and may be null, in which case the bound texts
   * come out null and the bound flags false.
   */
  @Bindable
  protected AddBankCardModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the
   * add-bank-card implementation passes 6.
   */
  protected ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceSettings, EditText expireMonth, EditText expireYear,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettings = deviceSettings;
    this.expireMonth = expireMonth;
    this.expireYear = expireYear;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable AddBankCardModel model);

  @Nullable
  public AddBankCardModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_bank_card, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent only supplies layout params unless attachToParent is true, in which case the inflated
    // root is also added to it.
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_bank_card, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankCardBinding>inflateInternal(inflater, R.layout.activity_add_bank_card, null, false, component);
  }

  public static ActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root came from this layout, since bind picks the binding
    // class by the layout id.
    return (ActivityAddBankCardBinding)bind(component, view, R.layout.activity_add_bank_card);
  }
}
