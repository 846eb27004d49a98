/*
 * Abstract binding for one row of the sharing list. It holds a SharingTarget that a subclass
 * pushes into the row's views. All inflate and bind factories resolve to
 * R.layout.window_sharing_item, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.analytics.share.SharingTarget;

public abstract class WindowSharingItemBinding extends ViewDataBinding {
  /**
   * This field is written only by the subclass's setModel and is returned as is by getModel.
   */
  @Bindable
  protected SharingTarget mModel;

  protected WindowSharingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable SharingTarget model);

  @Nullable
  public SharingTarget getModel() {
    return mModel;
  }

  @NonNull
  public static WindowSharingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so inflating an item inside a list adapter needs no
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSharingItemBinding>inflateInternal(inflater, R.layout.window_sharing_item, root, attachToRoot, component);
  }

  @NonNull
  public static WindowSharingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the root gets no layout params
    // from a container.
    return ViewDataBinding.<WindowSharingItemBinding>inflateInternal(inflater, R.layout.window_sharing_item, null, false, component);
  }

  public static WindowSharingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated window_sharing_item layout; the result is cast to
    // this type.
    return (WindowSharingItemBinding)bind(component, view, R.layout.window_sharing_item);
  }
}
