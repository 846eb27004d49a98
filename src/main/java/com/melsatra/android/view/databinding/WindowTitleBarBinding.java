/*
 * Describes the window title bar binding, which exposes cancel and OK buttons and the title text,
 * and holds the NvWindowTitleBar.Model they reflect. The implementation's setModel must be used to
 * replace the model so that its observables are re-registered and the views refreshed. getModel
 * returns the stored reference unchanged. Inflate and bind overloads resolve
 * R.layout.window_title_bar through ViewDataBinding, and those without a component use
 * DataBindingUtil's default.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for window_title_bar: a cancel button, the title and an OK button.
 */
public abstract class WindowTitleBarBinding extends ViewDataBinding {
  /**
   * Mapping slot 1; its visibility follows model.cancelable.
   */
  @NonNull
  public final com.melsatra.android.view.NVStateButton btnCancel;

  /**
   * Mapping slot 3; its enabled state follows model.submittable.
   */
  @NonNull
  public final com.melsatra.android.view.NVStateButton btnOk;

  /**
   * Mapping slot 2; its text follows model.title.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * May be null, in which case the implementation shows an empty title, a disabled OK button and a
   * hidden cancel button.
   */
  @Bindable
  protected com.melsatra.android.window.NvWindowTitleBar.Model mModel;

  /**
   * Parameter order is btnCancel, btnOk, title, which differs from the slot order 1, 3, 2.
   */
  protected WindowTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melsatra.android.view.NVStateButton btnCancel,
      com.melsatra.android.view.NVStateButton btnOk,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.title = title;
  }

  /**
   * Implementations must mark the model dirty and request a rebind so the three views update.
   */
  public abstract void setModel(@Nullable com.melsatra.android.window.NvWindowTitleBar.Model Model);

  /**
   * Returns the reference last given to setModel, or null.
   */
  @Nullable
  public com.melsatra.android.window.NvWindowTitleBar.Model getModel() {
    return mModel;
  }

  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters.
    return ViewDataBinding.<WindowTitleBarBinding>inflateInternal(inflater, R.layout.window_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the title bar is inflated without parent layout parameters.
    return ViewDataBinding.<WindowTitleBarBinding>inflateInternal(inflater, R.layout.window_title_bar, null, false, component);
  }

  public static WindowTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a window_title_bar layout, or the cast fails.
    return (WindowTitleBarBinding)bind(component, view, R.layout.window_title_bar);
  }
}
