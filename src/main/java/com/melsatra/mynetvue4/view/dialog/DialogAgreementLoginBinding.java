/*
 * Abstract binding that holds the three views the dialog code uses, with static helpers that
 * create it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_agreement_login, and the overloads without a component pass DataBindingUtil's
 * default. bind wraps a view already inflated from that layout instead of inflating a new one. The
 * views arrive once through the constructor and are final, so a binding keeps the views of one
 * inflation.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.renviza.jsbridge.AppCompatWebView;

/**
 * Binding for the dialog_agreement_login layout: the agreement web view and its
 * disagree and agree buttons.
 */
public abstract class DialogAgreementLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final AppCompatWebView webwiew;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the Impl
   * passes 0.
   */
  protected DialogAgreementLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeBtn,
      TextView positiveBtn,
      AppCompatWebView webwiew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.webwiew = webwiew;
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the new view, and attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, null, false, component);
  }

  public static DialogAgreementLoginBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_agreement_login layout; for any other layout, the
    // returned binding cannot be cast to this type.
    return (DialogAgreementLoginBinding)bind(component, view, R.layout.dialog_agreement_login);
  }
}
