/*
 * Declares the binding for the bulb colour control layout: it exposes the brightness seek bar,
 * colour palette and title bar as public fields, and its static inflate and bind overloads all
 * resolve to R.layout.activity_bulb_color_control. No model variable is declared here, so these
 * views are reached through the fields by whoever holds the binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ColorPalette;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbColorControlBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final ColorPalette colorPalette;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * The three view fields are set once here from the concrete binding and never change;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityBulbColorControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBar brightness, ColorPalette colorPalette, NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.colorPalette = colorPalette;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulbColorControlBinding>inflateInternal(inflater, R.layout.activity_bulb_color_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulbColorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityBulbColorControlBinding>inflateInternal(inflater, R.layout.activity_bulb_color_control, null, false, component);
  }

  public static ActivityBulbColorControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulbColorControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the bulb colour control layout.
    return (ActivityBulbColorControlBinding)bind(component, view, R.layout.activity_bulb_color_control);
  }
}
