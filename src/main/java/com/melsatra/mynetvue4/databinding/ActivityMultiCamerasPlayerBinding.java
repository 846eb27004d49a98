/*
 * Declares the binding for the multi-camera player layout. It holds a single RecyclerView and no
 * bindable variables, so it only gives typed access to that view. Static factories either inflate
 * R.layout.activity_multi_cameras_player, with or without a parent, or wrap a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public abstract class ActivityMultiCamerasPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The local field count passes straight to the base class; this class adds only the view field.
   */
  protected ActivityMultiCamerasPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiCamerasPlayerBinding>inflateInternal(inflater, R.layout.activity_multi_cameras_player, root, attachToRoot, component);
  }

  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiCamerasPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot return a detached root that the caller must place
    // itself.
    return ViewDataBinding.<ActivityMultiCamerasPlayerBinding>inflateInternal(inflater, R.layout.activity_multi_cameras_player, null, false, component);
  }

  public static ActivityMultiCamerasPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiCamerasPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view under activity_multi_cameras_player and
    // narrows it to this type.
    return (ActivityMultiCamerasPlayerBinding)bind(component, view, R.layout.activity_multi_cameras_player);
  }
}
