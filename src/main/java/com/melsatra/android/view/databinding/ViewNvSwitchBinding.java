/*
 * Exposes the NvSwitch layout's check box and animation view, and holds the NvSwitch.Model they
 * display. The model is a bindable variable: the implementation's setModel stores it, marks it
 * dirty and queues a rebind, and getModel simply returns the stored reference. Each inflate
 * overload ends in inflateInternal with R.layout.view_nv_switch, and bind attaches to a root that
 * was already inflated. Component-less overloads supply DataBindingUtil's default component.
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
 * Binding for view_nv_switch: the check box of NvSwitch and the loading animation shown in its place.
 */
public abstract class ViewNvSwitchBinding extends ViewDataBinding {
  /**
   * Comes from mapping slot 1; the implementation shows it or hides it from the model's loading
   * state.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  /**
   * Comes from mapping slot 2; it is visible only while loading is true.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  /**
   * May be null, and the implementation treats null as not loading.
   */
  @Bindable
  protected com.melsatra.android.view.NvSwitch.Model mModel;

  protected ViewNvSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatCheckBox checkBox,
      com.airbnb.lottie.LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.lottie = lottie;
  }

  /**
   * Implementations must also observe the model's loading field so later changes to it update the
   * views.
   */
  public abstract void setModel(@Nullable com.melsatra.android.view.NvSwitch.Model Model);

  /**
   * Returns the reference last given to setModel, or null.
   */
  @Nullable
  public com.melsatra.android.view.NvSwitch.Model getModel() {
    return mModel;
  }

  @NonNull
  public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only provides layout parameters for the new view.
    return ViewDataBinding.<ViewNvSwitchBinding>inflateInternal(inflater, R.layout.view_nv_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ViewNvSwitchBinding>inflateInternal(inflater, R.layout.view_nv_switch, null, false, component);
  }

  public static ViewNvSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNvSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_nv_switch layout, or the cast fails.
    return (ViewNvSwitchBinding)bind(component, view, R.layout.view_nv_switch);
  }
}
