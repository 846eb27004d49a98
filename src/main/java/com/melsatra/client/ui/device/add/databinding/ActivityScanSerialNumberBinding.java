/*
 * Abstract binding type for the scan layout. It holds the DecoratedBarcodeView that the scanner
 * activity hands to its capture manager. Each static inflate and bind method goes through an
 * overload that takes a component, and the ones without a component use DataBindingUtil's default.
 * Those overloads either inflate activity_scan_serial_number or bind a view already inflated from
 * it.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the activity_scan_serial_number layout; it exposes the camera's barcode view.
 */
public abstract class ActivityScanSerialNumberBinding extends ViewDataBinding {
  /**
   * Final and set once, by the constructor.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  protected ActivityScanSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
  }

  @NonNull
  public static ActivityScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload below, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches the view only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityScanSerialNumberBinding>inflateInternal(inflater, R.layout.activity_scan_serial_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityScanSerialNumberBinding>inflateInternal(inflater, R.layout.activity_scan_serial_number, null, false, component);
  }

  public static ActivityScanSerialNumberBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, whose id is passed to
    // bind.
    return (ActivityScanSerialNumberBinding)bind(component, view, R.layout.activity_scan_serial_number);
  }
}
