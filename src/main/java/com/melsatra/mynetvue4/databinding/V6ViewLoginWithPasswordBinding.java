/*
 * Declares the views of the v6_view_login_with_password layout that callers use (login button,
 * show-password check box, password and target inputs) and holds the LoginModel bound to it. The
 * concrete binding implements setModel, storing the model in mModel and scheduling a rebind;
 * getModel only returns the field. The inflate and bind factories follow one pattern: the
 * default-component overloads forward to deprecated ones that pass the layout id to
 * ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.LoginModel;

public abstract class V6ViewLoginWithPasswordBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnLogin;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editTarget;

  /**
   * Written in setModel and read on each rebind to decide whether the login button is enabled.
   */
  @Bindable
  protected LoginModel mModel;

  protected V6ViewLoginWithPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton btnLogin, CheckBox checkPassword,
      AppCompatEditText editPassword, AppCompatEditText editTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkPassword = checkPassword;
    this.editPassword = editPassword;
    this.editTarget = editTarget;
  }

  /**
   * A null model is accepted; the shown implementation then leaves the login button disabled.
   */
  public abstract void setModel(@Nullable LoginModel model);

  @Nullable
  public LoginModel getModel() {
    return mModel;
  }

  @NonNull
  public static V6ViewLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the view is
    // not added to it.
    return ViewDataBinding.<V6ViewLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_view_login_with_password, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without container layout parameters.
    return ViewDataBinding.<V6ViewLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_view_login_with_password, null, false, component);
  }

  public static V6ViewLoginWithPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static V6ViewLoginWithPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from v6_view_login_with_password.
    return (V6ViewLoginWithPasswordBinding)bind(component, view, R.layout.v6_view_login_with_password);
  }
}
