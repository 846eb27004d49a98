/*
 * Abstract binding for the progress dialog layout with no views or variables exposed; its static
 * inflate and bind factories all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.progress_dialog, the deprecated ones taking an explicit component.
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
 * Binding for progress_dialog, the loading indicator of NVDialogFragment.newProgressDialog; it has no views to expose.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
  /**
   * Only passes the local field count through; there are no views to store.
   */
  protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached: root null and attachToRoot false.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a progress_dialog layout, or the cast fails.
    return (ProgressDialogBinding)bind(component, view, R.layout.progress_dialog);
  }
}
