/*
 * Gives typed access to the password-login screen's LoginView and title bar, and creates instances
 * by inflating v6_activity_login_with_password or by binding an existing view of that layout. No
 * data variable is declared, so the class only holds view references. The overloads without a
 * component delegate with DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.LoginView;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityLoginWithPasswordBinding extends ViewDataBinding {
  
    @NonNull
  public final LoginView loginView;

    @NonNull
  public final TitleBar titleBar;

  /**
   * Used by a concrete subclass, which passes the views it located and its count of observable
   * fields.
   */
  protected V6ActivityLoginWithPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LoginView loginView
    , TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginView = loginView;
    this.titleBar = titleBar;
  }




  
  
  
  
  
  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate paths end in inflateInternal, passing this layout's id so the base class returns
    // the binding that matches it.
    return ViewDataBinding.<V6ActivityLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_activity_login_with_password, root, attachToRoot, component);
  }
  
  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<V6ActivityLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_activity_login_with_password, null, false, component);
  }
  
  @NonNull
  public static V6ActivityLoginWithPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginWithPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast assumes it came from
    // v6_activity_login_with_password.
    return (V6ActivityLoginWithPasswordBinding)bind(component, view, R.layout.v6_activity_login_with_password);
  }
}
