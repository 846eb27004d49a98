/*
 * Declares the typed binding for the activity_register_v2 layout. It exposes the agreement layout,
 * four edit text fields, the title bar and the top state button, plus one bindable Register2Model.
 * The concrete subclass implements setModel and any expressions; this class keeps the assigned
 * model in mModel for getModel. The static factories inflate the layout or bind an existing view
 * with that same layout id, using the default binding component unless one is passed, and cast the
 * result to this type.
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
import com.melsatra.mynetvue4.ui.register2.Register2Model;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class Register2Binding extends ViewDataBinding {
  @NonNull
  public final AgreementLayout agreeLayout;

  @NonNull
  public final NVEditText editTextEmail;

  @NonNull
  public final NVEditText editTextPhone;

  @NonNull
  public final NVEditText editTextPwd;

  @NonNull
  public final NVEditText editTextPwdConfirm;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  @Bindable
  protected Register2Model mModel;

  /**
   * Each view field is assigned exactly once from the subclass's binding map and is final
   * afterward.
   */
  protected Register2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementLayout agreeLayout, NVEditText editTextEmail, NVEditText editTextPhone,
      NVEditText editTextPwd, NVEditText editTextPwdConfirm, NVTitleBar titleBar,
      NVStateButton topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLayout = agreeLayout;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.editTextPwd = editTextPwd;
    this.editTextPwdConfirm = editTextPwdConfirm;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  /**
   * The subclass decides what a new model marks dirty; this class only returns the stored value.
   */
  public abstract void setModel(@Nullable Register2Model model);

  @Nullable
  public Register2Model getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, keeping the non-deprecated overload free of a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The view tree is added to root only when attachToRoot is true; otherwise root only informs
    // layout parameters.
    return (Register2Binding)inflateInternal(inflater, R.layout.activity_register_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false attach leave the returned root unattached for the caller to set as
    // content.
    return (Register2Binding)inflateInternal(inflater, R.layout.activity_register_v2, null, false, bindingComponent);
  }

  public static Register2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Register2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must come from activity_register_v2, or the binding will not match this
    // type.
    return (Register2Binding)bind(bindingComponent, view, R.layout.activity_register_v2);
  }
}
