/*
 * Abstract data-binding class for the hover_view_applauncher layout, which carries one bindable
 * variable, a presenter. Callers get an instance in one of two ways: the static inflate overloads
 * inflate that layout, and bind wraps a view that was already inflated from it. The short
 * overloads fill in DataBindingUtil's default component and hand off to the longer ones, which
 * name the layout id. Storing a presenter and scheduling a rebind is left to the subclass that
 * implements setPresenter.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class AppLauncherContentBinding extends ViewDataBinding {
  /**
   * Read by getPresenter and set through setPresenter, so it stays null until a presenter is
   * supplied.
   */
  @Bindable
  protected AppLauncherContent.Presenter mPresenter;

  protected AppLauncherContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable AppLauncherContent.Presenter Presenter);

  @Nullable
  public AppLauncherContent.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout params and the view is not added to it,
    // which is standard LayoutInflater behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppLauncherContentBinding>inflateInternal(inflater, R.layout.hover_view_applauncher, root, attachToRoot, component);
  }

  @NonNull
  public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AppLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<AppLauncherContentBinding>inflateInternal(inflater, R.layout.hover_view_applauncher, null, false, component);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static AppLauncherContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from hover_view_applauncher, because that layout id selects the binding
    // class that the cast expects.
    return (AppLauncherContentBinding)bind(component, view, R.layout.hover_view_applauncher);
  }

  @NonNull
  public static AppLauncherContentBinding bind(@NonNull View view) {
    // Uses the default component, like the other short overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
