/*
 * Declares the binding type for the quick add-device layout, holding its eight views as final
 * fields that the constructor fills from instances a subclass supplies. The inflate overloads
 * inflate R.layout.activity_quick_add_device and return the matching binding. The bind overloads
 * attach a binding to a view already inflated from that layout. The forms without a component
 * argument use the default DataBindingComponent from DataBindingUtil.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

/**
 * Binding for the activity_quick_add_device layout: the player container, the stop
 * button, the PTZ panel with its four buttons and the LAN device list.
 */
public abstract class ActivityQuickAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStopPlayer;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button ptzDown;

  @NonNull
  public final Button ptzLeft;

  @NonNull
  public final LinearLayout ptzPanel;

  @NonNull
  public final Button ptzRight;

  @NonNull
  public final Button ptzUp;

  @NonNull
  public final FrameLayout videoContainer;

  protected ActivityQuickAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStopPlayer,
      RecyclerView deviceList,
      Button ptzDown,
      Button ptzLeft,
      LinearLayout ptzPanel,
      Button ptzRight,
      Button ptzUp,
      FrameLayout videoContainer) {
    // The subclass passes views in parameter order, filling each from a fixed slot of its bindings
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStopPlayer = btnStopPlayer;
    this.deviceList = deviceList;
    this.ptzDown = ptzDown;
    this.ptzLeft = ptzLeft;
    this.ptzPanel = ptzPanel;
    this.ptzRight = ptzRight;
    this.ptzUp = ptzUp;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout parameters, and when attachToRoot is true the new views
    // are added to it.
    return ViewDataBinding.<ActivityQuickAddDeviceBinding>inflateInternal(inflater, R.layout.activity_quick_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivityQuickAddDeviceBinding>inflateInternal(inflater, R.layout.activity_quick_add_device, null, false, component);
  }

  public static ActivityQuickAddDeviceBinding bind(@NonNull View view) {
    // Forwards with the default component set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id. The cast assumes
    // the view belongs to activity_quick_add_device.
    return (ActivityQuickAddDeviceBinding)bind(component, view, R.layout.activity_quick_add_device);
  }
}
