/*
 * Abstract binding for the sharing window. It exposes the close button and the recycler view and
 * declares no model variable. All inflate and bind factories resolve to R.layout.window_sharing,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public abstract class WindowSharingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count is passed straight through, so the subclass decides how many observables
   * it tracks.
   */
  protected WindowSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WindowSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which keeps any custom DataBindingComponent set
    // globally in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowSharingBinding>inflateInternal(inflater, R.layout.window_sharing, root, attachToRoot, component);
  }

  @NonNull
  public static WindowSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached; the caller is responsible for
    // adding the root to a container.
    return ViewDataBinding.<WindowSharingBinding>inflateInternal(inflater, R.layout.window_sharing, null, false, component);
  }

  public static WindowSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated window_sharing layout, and the result is cast to
    // this type.
    return (WindowSharingBinding)bind(component, view, R.layout.window_sharing);
  }
}
