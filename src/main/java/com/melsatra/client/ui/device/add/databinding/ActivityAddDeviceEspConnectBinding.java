/*
 * Declares the binding base for the ESP-connect layout, holding its Lottie animation view, its
 * tips text view and the bindable EspConnectActivity.Model. Static helpers either inflate the
 * layout or attach to a view that is already inflated.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.EspConnectActivity;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceEspConnectBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tips;

  @Bindable
  protected EspConnectActivity.Model mModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers; the view
   * arguments come from the mapped layout.
   */
  protected ActivityAddDeviceEspConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.tips = tips;
  }

  /**
   * Left to the concrete binding class; getModel returns whatever is stored in mModel.
   */
  public abstract void setModel(@Nullable EspConnectActivity.Model Model);

  @Nullable
  public EspConnectActivity.Model getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAddDeviceEspConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceEspConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceEspConnectBinding>inflateInternal(inflater, R.layout.activity_add_device_esp_connect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityAddDeviceEspConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceEspConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceEspConnectBinding>inflateInternal(inflater, R.layout.activity_add_device_esp_connect, null, false, component);
  }

  /**
   * The view must come from activity_add_device_esp_connect; the default component is used.
   */
  public static ActivityAddDeviceEspConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceEspConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddDeviceEspConnectBinding)bind(component, view, R.layout.activity_add_device_esp_connect);
  }
}
