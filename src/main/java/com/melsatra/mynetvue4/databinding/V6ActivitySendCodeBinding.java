/*
 * Gives typed access to the send-code screen's title bar and VerificationCodeView, and creates
 * instances from the v6_activity_send_code layout, either by inflating it or by binding an
 * existing view. It declares no data variable, so it only holds view references. Each overload
 * without a component forwards with DataBindingUtil's default one.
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
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;
import com.melsatra.mynetvue4.ui.v6.view.VerificationCodeView;

public abstract class V6ActivitySendCodeBinding extends ViewDataBinding {
  
    @NonNull
  public final TitleBar titleBar;

    @NonNull
  public final VerificationCodeView verificationCode;

  /**
   * Stores the views found by the concrete subclass; _localFieldCount is how many observables that
   * subclass may register.
   */
  protected V6ActivitySendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TitleBar titleBar
    , VerificationCodeView verificationCode
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
  }



  
  
  
  
  
  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<V6ActivitySendCodeBinding>inflateInternal(inflater, R.layout.v6_activity_send_code, root, attachToRoot, component);
  }
  
  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the caller is responsible for adding the returned root view.
    return ViewDataBinding.<V6ActivitySendCodeBinding>inflateInternal(inflater, R.layout.v6_activity_send_code, null, false, component);
  }
  
  @NonNull
  public static V6ActivitySendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivitySendCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from v6_activity_send_code.
    return (V6ActivitySendCodeBinding)bind(component, view, R.layout.v6_activity_send_code);
  }
}
