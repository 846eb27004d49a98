/*
 * Declares the binding type for the activity_add_device_tpl layout. It holds final references to
 * its bottom bar, positive and negative buttons, scroll view and title views, and the
 * AddDeviceUiModel they show. A subclass implements setModel and the actual binding, while this
 * class stores the views and returns the model from getModel. Instances come from inflate, which
 * builds a fresh view tree, or bind, which wraps an existing one. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated variants.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel;

public abstract class ActivityAddDeviceTplBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final NVStateButton positiveBtn;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatImageView titleClose;

  @NonNull
  public final NVTextView titleText;

  /**
   * getModel returns this field unchanged, which is null until a model has been set.
   */
  @Bindable
  protected AddDeviceUiModel mModel;

  /**
   * The views arrive in the order the subclass maps them. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ActivityAddDeviceTplBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, NVStateButton negativeBtn, NVStateButton positiveBtn,
      RelativeLayout rootContainer, ScrollView scrollView, AppCompatImageView titleBack,
      RelativeLayout titleBar, AppCompatImageView titleClose, NVTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleClose = titleClose;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable AddDeviceUiModel model);

  @Nullable
  public AddDeviceUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the tree is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityAddDeviceTplBinding>inflateInternal(inflater, R.layout.activity_add_device_tpl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityAddDeviceTplBinding>inflateInternal(inflater, R.layout.activity_add_device_tpl, null, false, component);
  }

  public static ActivityAddDeviceTplBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceTplBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_device_tpl, the layout id given
    // here.
    return (ActivityAddDeviceTplBinding)bind(component, view, R.layout.activity_add_device_tpl);
  }
}
