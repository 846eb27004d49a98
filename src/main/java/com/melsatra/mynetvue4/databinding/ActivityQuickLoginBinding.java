/*
 * Exposes the activity_quick_login layout as a typed object: the QR code ImageView as a final
 * field, plus a bindable presenter slot that a concrete subclass fills through the abstract
 * setPresenter. Every inflate and bind overload ends in a ViewDataBinding helper keyed to
 * R.layout.activity_quick_login. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones that take it explicitly.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter;

/**
 * Binding for the activity_quick_login layout: the QR code image, with a
 * QuickLoginActivity.QuickLoginPresenter that handles the share and scan buttons.
 */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCode;

  /**
   * getPresenter reads this field. The subclass setter that writes it also flags a rebind, so
   * assigning the field alone leaves the button listeners as they are until some later binding
   * pass runs.
   */
  @Bindable
  protected QuickLoginPresenter mPresenter;

  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView qrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
  }

  public abstract void setPresenter(@Nullable QuickLoginPresenter Presenter);

  @Nullable
  public QuickLoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component installed on DataBindingUtil is used here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, null, false, component);
  }

  public static ActivityQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_quick_login; the cast narrows the library's
    // ViewDataBinding result.
    return (ActivityQuickLoginBinding)bind(component, view, R.layout.activity_quick_login);
  }
}
