/*
 * Binding for the camera player's video-loading layout. It keeps the Lottie animation view and the
 * MediaRelativeLayout root as fields, holds the VideoLoadingViewModel handed to setModel, and
 * offers static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads then
 * inflate or bind R.layout.view_camera_player_video_loading and cast the result to this type.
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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;

public abstract class ViewCameraPlayerVideoLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MediaRelativeLayout videoLoadingRoot;

  /**
   * Written only by the subclass's setModel; getModel returns it unchanged, so it is null until a
   * model is set.
   */
  @Bindable
  protected VideoLoadingViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * the two views it found in the inflated layout.
   */
  protected ViewCameraPlayerVideoLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, MediaRelativeLayout videoLoadingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.videoLoadingRoot = videoLoadingRoot;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the views catch up on the next
   * binding pass.
   */
  public abstract void setModel(@Nullable VideoLoadingViewModel model);

  @Nullable
  public VideoLoadingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<ViewCameraPlayerVideoLoadingBinding>inflateInternal(inflater, R.layout.view_camera_player_video_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCameraPlayerVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ViewCameraPlayerVideoLoadingBinding>inflateInternal(inflater, R.layout.view_camera_player_video_loading, null, false, component);
  }

  public static ViewCameraPlayerVideoLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerVideoLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast binding to match it.
    return (ViewCameraPlayerVideoLoadingBinding)bind(component, view, R.layout.view_camera_player_video_loading);
  }
}
