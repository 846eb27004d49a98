/*
 * Binds the camera player OSD layout to an OSDViewModel and exposes the four views that layout
 * contains. Every static factory resolves to view_camera_player_osd: the inflate overloads go
 * through inflateInternal, and the bind overloads go through the base bind. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(). Subclasses must implement setModel so
 * that storing a model also schedules the view update.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;

public abstract class ViewCameraPlayerOsdBinding extends ViewDataBinding {
  @NonNull
  public final View fullScreenCover;

  @NonNull
  public final AppCompatImageView imgBottomCover;

  @NonNull
  public final AppCompatImageView imgWaterMark;

  @NonNull
  public final AppCompatTextView txtTimestamp;

  /**
   * Holds the model that setModel last stored; getModel returns it unchanged and may return null.
   */
  @Bindable
  protected OSDViewModel mModel;

  protected ViewCameraPlayerOsdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fullScreenCover, AppCompatImageView imgBottomCover, AppCompatImageView imgWaterMark,
      AppCompatTextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenCover = fullScreenCover;
    this.imgBottomCover = imgBottomCover;
    this.imgWaterMark = imgWaterMark;
    this.txtTimestamp = txtTimestamp;
  }

  /**
   * Implementations must store the model and request a rebind; a null model is allowed.
   */
  public abstract void setModel(@Nullable OSDViewModel model);

  @Nullable
  public OSDViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is created under root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the OSD layout and returns the binding made for it, using the caller's component in
    // place of the default one.
    return ViewDataBinding.<ViewCameraPlayerOsdBinding>inflateInternal(inflater, R.layout.view_camera_player_osd, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerOsdBinding>inflateInternal(inflater, R.layout.view_camera_player_osd, null, false, component);
  }

  public static ViewCameraPlayerOsdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerOsdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the OSD layout, because the base bind looks up the binding for
    // that layout id and the result is cast to this type.
    return (ViewCameraPlayerOsdBinding)bind(component, view, R.layout.view_camera_player_osd);
  }
}
