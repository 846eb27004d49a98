/*
 * Data-binding class for the dialog_agreement layout that holds typed references to its confirm
 * TextView, its title bar layout and its AppCompatWebView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind attaches to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.renviza.jsbridge.AppCompatWebView;

public abstract class DialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatWebView webwiew;

  /**
   * Only the binding machinery builds instances; it passes the views found in the layout, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView positiveBtn, RelativeLayout titleLayout, AppCompatWebView webwiew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveBtn = positiveBtn;
    this.titleLayout = titleLayout;
    this.webwiew = webwiew;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that keeps the caller's root and attach flag but supplies the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so layout params from a parent are not applied
    // and the caller must add the root view itself.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's binding tag was produced from dialog_agreement.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
