/*
 * Abstract binding for the activity_login_v2 layout. It exposes the layout's editTextPwd and
 * editTextUsername NVEditText fields, its NVTitleBar and its NVStateButton, plus a Login2Model and
 * a Login2Presenter variable whose setters a subclass provides. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.activity_login_v2, and the short forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.login2.Login2Model;
import com.melsatra.mynetvue4.ui.login2.Login2Presenter;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class Login2Binding extends ViewDataBinding {
  @NonNull
  public final NVEditText editTextPwd;

  @NonNull
  public final NVEditText editTextUsername;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  /**
   * getModel and getPresenter read these fields directly, so they return null until a subclass
   * setter stores a value.
   */
  @Bindable
  protected Login2Model mModel;

  @Bindable
  protected Login2Presenter mPresenter;

  /**
   * The view arguments arrive in alphabetical field order, editTextPwd before editTextUsername, so
   * a subclass must pass them in that order or the two edit texts end up swapped.
   */
  protected Login2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      NVEditText editTextPwd, NVEditText editTextUsername, NVTitleBar titleBar,
      NVStateButton topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPwd = editTextPwd;
    this.editTextUsername = editTextUsername;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  public abstract void setModel(@Nullable Login2Model Model);

  @Nullable
  public Login2Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable Login2Presenter Presenter);

  @Nullable
  public Login2Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<Login2Binding>inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
  }

  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Login2Binding>inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
  }

  @NonNull
  public static Login2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_login_v2.
    return (Login2Binding)bind(component, view, R.layout.activity_login_v2);
  }
}
