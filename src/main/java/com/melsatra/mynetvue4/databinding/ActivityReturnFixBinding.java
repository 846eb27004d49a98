/*
 * Exposes the activity_return_fix layout as typed final fields: six EditText inputs, the title bar
 * LinearLayout and its three texts, two of them NVTextView. It holds no bindable variables, so its
 * only job is view lookup. The inflate overloads and bind resolve R.layout.activity_return_fix
 * through ViewDataBinding, and those without a component supply DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

/**
 * Binding for the activity_return_fix layout: the title bar with its left, centre and right texts,
 * and the name, email, device ID, purchase, reason and address fields of the return form.
 */
public abstract class ActivityReturnFixBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;

  @NonNull
  public final EditText buyInfoEt;

  @NonNull
  public final NVTextView centerTitle;

  @NonNull
  public final EditText deviceIdEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Views arrive in alphabetical field order, from addressEt to titleBar, not in layout order. A
   * subclass must pass each view in its exact slot, or the typed fields point at the wrong
   * widgets.
   */
  protected ActivityReturnFixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt,
      EditText buyInfoEt,
      NVTextView centerTitle,
      EditText deviceIdEt,
      EditText emailEt,
      TextView leftText,
      EditText nameEt,
      EditText reasonEt,
      NVTextView rightText,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.buyInfoEt = buyInfoEt;
    this.centerTitle = centerTitle;
    this.deviceIdEt = deviceIdEt;
    this.emailEt = emailEt;
    this.leftText = leftText;
    this.nameEt = nameEt;
    this.reasonEt = reasonEt;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null when it is
    // false.
    return ViewDataBinding.<ActivityReturnFixBinding>inflateInternal(inflater, R.layout.activity_return_fix, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityReturnFixBinding>inflateInternal(inflater, R.layout.activity_return_fix, null, false, component);
  }

  public static ActivityReturnFixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnFixBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_return_fix; the library result is cast to this type.
    return (ActivityReturnFixBinding)bind(component, view, R.layout.activity_return_fix);
  }
}
