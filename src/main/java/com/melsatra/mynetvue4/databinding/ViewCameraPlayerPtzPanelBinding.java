/*
 * Binds the camera player PTZ panel layout and exposes its root and the PTZ control view. The
 * class has no bindable variables, so a binding only gives typed access to these two views. Every
 * static factory resolves to view_camera_player_ptz_panel, either through inflateInternal or
 * through the base bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerPtzPanelBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarPtzRoot;

  @NonNull
  public final PTZControlView ptzController;

  protected ViewCameraPlayerPtzPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerBottomBarPtzRoot,
      PTZControlView ptzController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerBottomBarPtzRoot = cameraPlayerBottomBarPtzRoot;
    this.ptzController = ptzController;
  }

  @NonNull
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is created under root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the PTZ panel layout and returns its binding, using the caller's component.
    return ViewDataBinding.<ViewCameraPlayerPtzPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPtzPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_ptz_panel, null, false, component);
  }

  public static ViewCameraPlayerPtzPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerPtzPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the PTZ panel layout, because the base bind looks up the
    // binding for that layout id and the result is cast to this type.
    return (ViewCameraPlayerPtzPanelBinding)bind(component, view, R.layout.view_camera_player_ptz_panel);
  }
}
