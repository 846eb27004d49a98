/*
 * Declares the typed views and the model slot of the activity_add_device_show_case_lite layout: an
 * image, a media container and two text views, plus a ShowCaseLiteActivity.Model. The view fields
 * are fixed once in the constructor. The model is written by whichever class implements setModel
 * and read back through getModel. Static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when none is given. They pass this layout's id to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.ShowCaseLiteActivity;

public abstract class ActivityAddDeviceShowCaseLiteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView textLink;

  @NonNull
  public final AppCompatTextView tips;

  @Bindable
  protected ShowCaseLiteActivity.Model mModel;

  /**
   * The concrete subclass supplies views it has already located in this layout. The field count
   * goes to ViewDataBinding to size its listener slots.
   */
  protected ActivityAddDeviceShowCaseLiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, RelativeLayout mediaContainer,
      AppCompatTextView textLink, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.textLink = textLink;
    this.tips = tips;
  }

  /**
   * Abstract here, so how the model's values reach the image, container and text views is up to
   * the implementing class.
   */
  public abstract void setModel(@Nullable ShowCaseLiteActivity.Model model);

  @Nullable
  public ShowCaseLiteActivity.Model getModel() {
    // Returns null until a model is set, and again after setModel(null).
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default DataBindingComponent, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ActivityAddDeviceShowCaseLiteBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case_lite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no container layout parameters.
    return ViewDataBinding.<ActivityAddDeviceShowCaseLiteBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case_lite, null, false, component);
  }

  public static ActivityAddDeviceShowCaseLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceShowCaseLiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class registered for this layout id is created and cast. The view must therefore
    // come from this layout.
    return (ActivityAddDeviceShowCaseLiteBinding)bind(component, view, R.layout.activity_add_device_show_case_lite);
  }
}
