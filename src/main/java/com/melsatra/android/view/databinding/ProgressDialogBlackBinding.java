/*
 * Gives typed entry points for the progress_dialog_black layout. Each inflate overload ends in
 * inflateInternal with that layout id, and bind attaches to a view that was already inflated. The
 * overloads without a component pass DataBindingUtil's default component, so all paths meet in the
 * same library call. The layout exposes no child views and no variables, so the binding holds
 * nothing beyond ViewDataBinding's own state.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for progress_dialog_black, the loading indicator on a dark background; it has no views to expose.
 */
public abstract class ProgressDialogBlackBinding extends ViewDataBinding {
  /**
   * The count is the number of observed fields; the implementation shown alongside passes 0.
   */
  protected ProgressDialogBlackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the four-argument form build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters and the new view
    // stays detached.
    return ViewDataBinding.<ProgressDialogBlackBinding>inflateInternal(inflater, R.layout.progress_dialog_black, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ProgressDialogBlackBinding>inflateInternal(inflater, R.layout.progress_dialog_black, null, false, component);
  }

  public static ProgressDialogBlackBinding bind(@NonNull View view) {
    // Uses the default component, then casts the result of the library lookup by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a progress_dialog_black layout, or the cast fails.
    return (ProgressDialogBlackBinding)bind(component, view, R.layout.progress_dialog_black);
  }
}
