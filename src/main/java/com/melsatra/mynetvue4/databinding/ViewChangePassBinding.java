/*
 * Binding for the change-password layout. It holds eight views: three password EditTexts, three
 * CheckBoxes, the LinearLayout panel around the old password, and a ProgressBar. It has no
 * bindable variables, and the subclass wires the checkbox listeners. The static inflate and bind
 * overloads resolve R.layout.view_change_pass, using the default binding component when the caller
 * passes none.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewChangePassBinding extends ViewDataBinding {

  public final ProgressBar changePb;

  public final EditText newPwd;

  public final EditText oldPwd;

  public final LinearLayout oldPwdPanel;

  public final CheckBox pwdCb;

  public final CheckBox pwdCb2;

  public final CheckBox pwdCb3;

  public final EditText repeatNewPwd;

  /**
   * The subclass passes views taken from mapBindings in this parameter order. A mismatch would put
   * the wrong view in a field, and the cast would either fail or succeed silently.
   */
  protected ViewChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ProgressBar changePb, EditText newPwd, EditText oldPwd, LinearLayout oldPwdPanel, CheckBox pwdCb, CheckBox pwdCb2, CheckBox pwdCb3, EditText repeatNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePb = changePb;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.oldPwdPanel = oldPwdPanel;
    this.pwdCb = pwdCb;
    this.pwdCb2 = pwdCb2;
    this.pwdCb3 = pwdCb3;
    this.repeatNewPwd = repeatNewPwd;
  }

  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have LayoutInflater's usual meaning; the inflated binding is cast to
    // this type.
    return ViewDataBinding.<ViewChangePassBinding>inflateInternal(inflater, R.layout.view_change_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ViewChangePassBinding>inflateInternal(inflater, R.layout.view_change_pass, null, false, component);
  }

  public static ViewChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_change_pass for the bind to match this type.
    return (ViewChangePassBinding)bind(component, view, R.layout.view_change_pass);
  }
}
