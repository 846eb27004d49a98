/*
 * Describes the binding for the update-password screen: typed fields for its button, checkbox,
 * password field, title bar and tips text, plus a bindable UpdatePasswordModel. setModel is left
 * to the concrete subclass, which stores the model, marks it dirty and schedules a rebind;
 * getModel returns whatever was stored last. The static inflate and bind helpers create the
 * binding from v6_activity_update_password, using DataBindingUtil's default component when none is
 * given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityUpdatePasswordBinding extends ViewDataBinding {
  
    @NonNull
  public final NVStateButton btnUpdatePassword;

    @NonNull
  public final CheckBox checkPassword;

    @NonNull
  public final AppCompatEditText editPassword;

    @NonNull
  public final TitleBar titleBar;

    @NonNull
  public final AppCompatTextView txtTips;

    @Bindable
  protected UpdatePasswordActivity.UpdatePasswordModel mModel;

  protected V6ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , NVStateButton btnUpdatePassword
    , CheckBox checkPassword
    , AppCompatEditText editPassword
    , TitleBar titleBar
    , AppCompatTextView txtTips
  ) {
    // _localFieldCount is the number of observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePassword = btnUpdatePassword;
    this.checkPassword = checkPassword;
    this.editPassword = editPassword;
    this.titleBar = titleBar;
    this.txtTips = txtTips;
  }



  /**
   * Implementations store the model in mModel so getModel can return it, and trigger a rebind.
   */
  public abstract void setModel(@Nullable UpdatePasswordActivity.UpdatePasswordModel Model);

  @Nullable
  public UpdatePasswordActivity.UpdatePasswordModel getModel() {
    return mModel;
  }
  
  
  
  
  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<V6ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.v6_activity_update_password, root, attachToRoot, component);
  }
  
  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate, so the caller must attach the returned root view.
    return ViewDataBinding.<V6ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.v6_activity_update_password, null, false, component);
  }
  
  @NonNull
  public static V6ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityUpdatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_activity_update_password.
    return (V6ActivityUpdatePasswordBinding)bind(component, view, R.layout.v6_activity_update_password);
  }
}
