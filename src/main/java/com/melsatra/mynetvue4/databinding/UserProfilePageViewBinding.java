/*
 * Connects the user_profile_page_view layout to a binding object, either by inflating the layout
 * or by wrapping a view that is already inflated from it. Each inflate and bind overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the overload
 * that takes one. That overload passes the layout id to ViewDataBinding. This type exposes no view
 * fields and no variables.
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

public abstract class UserProfilePageViewBinding extends ViewDataBinding {

  /**
   * Protected, so instances come from the inflate and bind factories. The local field count goes
   * straight to ViewDataBinding unchanged.
   */
  protected UserProfilePageViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned root view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_profile_page_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfilePageViewBinding>inflateInternal(inflater, R.layout.user_profile_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_profile_page_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static UserProfilePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserProfilePageViewBinding>inflateInternal(inflater, R.layout.user_profile_page_view, null, false, component);
  }

  /**
   * Use this for a view inflated without data binding. The component overload passes the layout id
   * so that the binding for this layout is chosen.
   */
  public static UserProfilePageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserProfilePageViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserProfilePageViewBinding)bind(component, view, R.layout.user_profile_page_view);
  }
}
