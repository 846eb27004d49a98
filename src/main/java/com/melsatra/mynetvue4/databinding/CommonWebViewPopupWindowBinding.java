/*
 * Binds the common_web_view_popup_window layout to two bindable objects, a CommonWebViewModel and
 * a CommonWebViewMenuPresenter, and exposes no view fields. Setting either object is abstract, so
 * a concrete subclass decides how each assignment updates the views, and the getters return
 * whatever was last stored. The static factories inflate that layout, or bind an existing view of
 * it, through ViewDataBinding, using DataBindingUtil's default component unless one is supplied.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter;
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel;

public abstract class CommonWebViewPopupWindowBinding extends ViewDataBinding {
  /**
   * Holds the model the popup reads from; null until setModel has been called.
   */
  @Bindable
  protected CommonWebViewModel mModel;

  /**
   * Holds the presenter set through setPresenter; null until it has been assigned.
   */
  @Bindable
  protected CommonWebViewMenuPresenter mPresenter;

  protected CommonWebViewPopupWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the base state is initialised here, since the layout gives this type no named views to
    // store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations should store the model in mModel so that getModel reflects it and the views
   * can be rebound.
   */
  public abstract void setModel(@Nullable CommonWebViewModel model);

  @Nullable
  public CommonWebViewModel getModel() {
    return mModel;
  }

  /**
   * Like setModel, this is left to a concrete subclass, which should store into mPresenter.
   */
  public abstract void setPresenter(@Nullable CommonWebViewMenuPresenter presenter);

  @Nullable
  public CommonWebViewMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The popup's layout is inflated through ViewDataBinding, which returns its concrete binding
    // for common_web_view_popup_window.
    return ViewDataBinding.<CommonWebViewPopupWindowBinding>inflateInternal(inflater, R.layout.common_web_view_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent gives a detached view tree, which a popup window can then take as its
    // content.
    return ViewDataBinding.<CommonWebViewPopupWindowBinding>inflateInternal(inflater, R.layout.common_web_view_popup_window, null, false, component);
  }

  public static CommonWebViewPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebViewPopupWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only when the view's root belongs to common_web_view_popup_window, since the result
    // is cast to this type.
    return (CommonWebViewPopupWindowBinding)bind(component, view, R.layout.common_web_view_popup_window);
  }
}
