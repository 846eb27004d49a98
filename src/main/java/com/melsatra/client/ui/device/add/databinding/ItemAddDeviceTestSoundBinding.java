/*
 * Declares the typed handle for the test sound row layout, exposing its text link view. The
 * factories either inflate the layout or wrap a view built from it, returning the binding the data
 * binding runtime makes for that layout id. The overloads without a component delegate, with the
 * default component, to the deprecated overloads that call the runtime.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the item_add_device_test_sound layout: the sound's text link.
 */
public abstract class ItemAddDeviceTestSoundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textLink;

  /**
   * textLink arrives already cast by the subclass and is kept final, so callers never look it up
   * by id.
   */
  protected ItemAddDeviceTestSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLink = textLink;
  }

  @NonNull
  public static ItemAddDeviceTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddDeviceTestSoundBinding>inflateInternal(inflater, R.layout.item_add_device_test_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddDeviceTestSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceTestSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree with no parent layout parameters, which the
    // caller must attach.
    return ViewDataBinding.<ItemAddDeviceTestSoundBinding>inflateInternal(inflater, R.layout.item_add_device_test_sound, null, false, component);
  }

  /**
   * Uses an existing view instead of inflating a fresh one.
   */
  public static ItemAddDeviceTestSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddDeviceTestSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_add_device_test_sound, because that
    // layout id selects the binding class.
    return (ItemAddDeviceTestSoundBinding)bind(component, view, R.layout.item_add_device_test_sound);
  }
}
