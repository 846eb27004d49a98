/*
 * Abstract binding for one camera entry in the home device list, from layout
 * mir_home_page_device_list_camera_item. It exposes seven views as final fields and holds four
 * bindable inputs: whether the cover is visible, the device node, whether the debug UI is visible,
 * and a router. The getters return the stored fields directly. The setters are abstract so that
 * the concrete binding can store the value, mark it dirty and schedule a rebind. The static
 * factories inflate the layout or bind to a view, using the default DataBindingComponent unless
 * one is passed.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeDeviceHolderCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final NVTextView deviceName;

  @NonNull
  public final AppCompatTextView deviceSerialNumber;

  @NonNull
  public final LinearLayout deviceState;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final AppCompatTextView sharedFrom;

  @NonNull
  public final ImageView snapshot;

  /**
   * These inputs are protected so the concrete class can write them in its setters; they are false
   * or null until set.
   */
  @Bindable
  protected boolean mCoverVisible;

  /**
   * May stay null; MIRHomeDeviceHolderCameraBindingImpl hands it to the router as is when a button
   * is clicked.
   */
  @Bindable
  protected NVLocalDeviceNode mDevice;

  @Bindable
  protected boolean mDebugUIVisible;

  /**
   * MIRHomeDeviceHolderCameraBindingImpl reads this only when a click happens, so changing it
   * refreshes no view.
   */
  @Bindable
  protected MIRHomeRouter mRouter;

  protected MIRHomeDeviceHolderCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, NVTextView deviceName,
      AppCompatTextView deviceSerialNumber, LinearLayout deviceState,
      AppCompatImageView deviceType, AppCompatTextView sharedFrom, ImageView snapshot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.deviceName = deviceName;
    this.deviceSerialNumber = deviceSerialNumber;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.sharedFrom = sharedFrom;
    this.snapshot = snapshot;
  }

  /**
   * Implementations must write mCoverVisible, because getCoverVisible returns that field and never
   * asks the views.
   */
  public abstract void setCoverVisible(boolean coverVisible);

  public boolean getCoverVisible() {
    return mCoverVisible;
  }

  public abstract void setDevice(@Nullable NVLocalDeviceNode device);

  @Nullable
  public NVLocalDeviceNode getDevice() {
    return mDevice;
  }

  public abstract void setDebugUIVisible(boolean debugUIVisible);

  public boolean getDebugUIVisible() {
    return mDebugUIVisible;
  }

  public abstract void setRouter(@Nullable MIRHomeRouter router);

  @Nullable
  public MIRHomeRouter getRouter() {
    return mRouter;
  }

  @NonNull
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent; the one-argument inflate and bind(View) do
    // the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceHolderCameraBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_camera_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MIRHomeDeviceHolderCameraBinding>inflateInternal(inflater, R.layout.mir_home_page_device_list_camera_item, null, false, component);
  }

  public static MIRHomeDeviceHolderCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeDeviceHolderCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the library attaches to this view for the camera item layout, cast to
    // this type.
    return (MIRHomeDeviceHolderCameraBinding)bind(component, view, R.layout.mir_home_page_device_list_camera_item);
  }
}
