/*
 * Gives typed access to the image view and title text view of the
 * activity_add_device_qr_code_image layout. It can produce them by inflating that layout or by
 * binding a view that was already inflated from it. The short inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take an explicit
 * component. Those overloads pass this layout's id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceQrCodeImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Subclasses hand in views they have already located in the inflated layout. The field count
   * goes unchanged to ViewDataBinding, which sizes its listener slots with it.
   */
  protected ActivityAddDeviceQrCodeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent is currently set, which is null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root
    // view stays detached from it.
    return ViewDataBinding.<ActivityAddDeviceQrCodeImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAddDeviceQrCodeImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_image, null, false, component);
  }

  public static ActivityAddDeviceQrCodeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceQrCodeImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding class registered for this layout id, and the result
    // is cast to this type. The view must therefore come from this layout.
    return (ActivityAddDeviceQrCodeImageBinding)bind(component, view, R.layout.activity_add_device_qr_code_image);
  }
}
