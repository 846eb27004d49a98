/*
 * Data-binding class for the activity_device_time_preference layout: it holds the views with ids
 * (colon, sync button, its container, title bar) and the bindable Model and Presenter variables
 * the layout expressions use. A concrete subclass implements setModel and setPresenter; the static
 * inflate and bind overloads create or attach an instance for this layout, and the overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceTimePreferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView colon;

  @NonNull
  public final NVStateButton syncSystemTimeZone;

  @NonNull
  public final RelativeLayout syncSystemTimeZoneLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Stays null until setModel is called; onActivityResult in the activity checks for that.
   */
  @Bindable
  protected DeviceTimePreferenceActivity.Model mModel;

  @Bindable
  protected DeviceTimePreferenceActivity.Presenter mPresenter;

  /**
   * The views come in already looked up from the root; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected DeviceTimePreferenceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView colon, NVStateButton syncSystemTimeZone,
      RelativeLayout syncSystemTimeZoneLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colon = colon;
    this.syncSystemTimeZone = syncSystemTimeZone;
    this.syncSystemTimeZoneLayout = syncSystemTimeZoneLayout;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable DeviceTimePreferenceActivity.Model model);

  @Nullable
  public DeviceTimePreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DeviceTimePreferenceActivity.Presenter presenter);

  @Nullable
  public DeviceTimePreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DeviceTimePreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceTimePreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate: when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DeviceTimePreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_device_time_preference, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceTimePreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceTimePreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<DeviceTimePreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_device_time_preference, null, false, component);
  }

  public static DeviceTimePreferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceTimePreferenceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the generic bind call is cast to
    // this type.
    return (DeviceTimePreferenceActivityBinding)bind(component, view, R.layout.activity_device_time_preference);
  }
}
