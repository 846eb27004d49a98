/*
 * Abstract binding for the activity_add_device_qr_code_big_image layout, exposing its ImageView
 * image and its LinearLayout root. The static inflate and bind methods pass this layout id to the
 * data binding library, using DataBindingUtil's default component unless one is supplied. The
 * views arrive already located through the constructor.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceQrCodeBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Inside the static inflate methods, the name root means the ViewGroup parameter, not this
   * field, because static code cannot see instance fields.
   */
  @NonNull
  public final LinearLayout root;

  protected ActivityAddDeviceQrCodeBigImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  @NonNull
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated view is added
    // to the given root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceQrCodeBigImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the view.
    return ViewDataBinding.<ActivityAddDeviceQrCodeBigImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_big_image, null, false, component);
  }

  public static ActivityAddDeviceQrCodeBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout. bind maps it against
    // activity_add_device_qr_code_big_image, and the result is cast to this type.
    return (ActivityAddDeviceQrCodeBigImageBinding)bind(component, view, R.layout.activity_add_device_qr_code_big_image);
  }
}
