/*
 * Data binding base for the add-device-methods window layout. It exposes six views of that layout
 * as final fields and offers static inflate and bind factories. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the component-taking variant, which
 * delegates to ViewDataBinding with the layout id.
 */
package com.melsatra.mynetvue4.ui.device.add;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

import eightbitlab.com.blurview.BlurView;

public abstract class MIRAddDeviceMethodsWindowBinding extends ViewDataBinding {
  @NonNull
  public final BlurView container;

  @NonNull
  public final BlurView rootView;

  @NonNull
  public final NVTextView scanQrCode;

  @NonNull
  public final NVTextView smartLink;

  @NonNull
  public final AppCompatImageView windowClose;

  @NonNull
  public final AppCompatTextView windowTitle;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them after
   * passing the local field count to ViewDataBinding.
   */
  protected MIRAddDeviceMethodsWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView container, BlurView rootView, NVTextView scanQrCode,
      NVTextView smartLink, AppCompatImageView windowClose, AppCompatTextView windowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootView = rootView;
    this.scanQrCode = scanQrCode;
    this.smartLink = smartLink;
    this.windowClose = windowClose;
    this.windowTitle = windowTitle;
  }

  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root is used only for layout params; with true, the
    // inflated view is added to it.
    return ViewDataBinding.<MIRAddDeviceMethodsWindowBinding>inflateInternal(inflater, R.layout.mir_window_add_device_methods, root, attachToRoot, component);
  }

  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached anywhere and has no parent layout params
    // until the caller adds it.
    return ViewDataBinding.<MIRAddDeviceMethodsWindowBinding>inflateInternal(inflater, R.layout.mir_window_add_device_methods, null, false, component);
  }

  public static MIRAddDeviceMethodsWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRAddDeviceMethodsWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (MIRAddDeviceMethodsWindowBinding)bind(component, view, R.layout.mir_window_add_device_methods);
  }
}
