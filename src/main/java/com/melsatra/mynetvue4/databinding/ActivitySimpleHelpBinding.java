/*
 * Typed handle for the activity_simple_help layout that exposes only its title bar. It declares no
 * model or presenter, so callers just inflate or bind it and then use titleBar directly. The
 * overloads without a component forward DataBindingUtil's default component, and every path
 * resolves R.layout.activity_simple_help.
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
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySimpleHelpBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Receives the title bar already located by the concrete subclass.
   */
  protected ActivitySimpleHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleHelpBinding>inflateInternal(inflater, R.layout.activity_simple_help, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleHelpBinding>inflateInternal(inflater, R.layout.activity_simple_help, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_simple_help instead of inflating a new one.
   */
  public static ActivitySimpleHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySimpleHelpBinding)bind(component, view, R.layout.activity_simple_help);
  }
}
