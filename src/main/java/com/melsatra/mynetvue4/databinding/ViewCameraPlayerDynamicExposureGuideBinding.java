/*
 * Binding for the dynamic exposure guide view. It exposes no view fields and carries one bindable
 * PlayerModel. ViewCameraPlayerDynamicExposureGuideBindingImpl implements setModel and reacts to
 * the model's full-screen flag, while this class adds only the getter and the static inflate and
 * bind entry points, all tied to R.layout.view_camera_player_dynamic_exposure_guide.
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
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;

public abstract class ViewCameraPlayerDynamicExposureGuideBinding extends ViewDataBinding {
  /**
   * Null until setModel runs; with no model, the subclass binds the view as if it were not full
   * screen.
   */
  @Bindable
  protected PlayerModel mModel;

  /**
   * No views are passed up to this class; the subclass keeps its own private references to the
   * root and the video container.
   */
  protected ViewCameraPlayerDynamicExposureGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable PlayerModel model);

  @Nullable
  public PlayerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Fills in the layout id for every inflate that has a parent, so callers never choose the
    // layout.
    return ViewDataBinding.<ViewCameraPlayerDynamicExposureGuideBinding>inflateInternal(inflater, R.layout.view_camera_player_dynamic_exposure_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerDynamicExposureGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and its layout attributes are not
    // turned into parameters.
    return ViewDataBinding.<ViewCameraPlayerDynamicExposureGuideBinding>inflateInternal(inflater, R.layout.view_camera_player_dynamic_exposure_guide, null, false, component);
  }

  public static ViewCameraPlayerDynamicExposureGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerDynamicExposureGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the dynamic exposure guide layout.
    return (ViewCameraPlayerDynamicExposureGuideBinding)bind(component, view, R.layout.view_camera_player_dynamic_exposure_guide);
  }
}
