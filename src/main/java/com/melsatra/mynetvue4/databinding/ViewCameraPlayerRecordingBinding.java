/*
 * Declares the typed binding for the recording overlay layout. It exposes the stop button, root,
 * indicator panel and indicator image, and holds one RecordingViewModel variable that a concrete
 * subclass binds. The inflate overloads all load view_camera_player_recording, either under a
 * parent or standalone. bind wraps a view already inflated from that layout. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;

public abstract class ViewCameraPlayerRecordingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final MediaRelativeLayout cameraPlayerRecordingRoot;

  @NonNull
  public final LinearLayout indicatorPanel;

  @NonNull
  public final AppCompatImageView recordingIndicator;

  /**
   * Written only through the subclass setModel, which also sets a dirty bit. Direct assignment
   * would not cause a rebind.
   */
  @Bindable
  protected RecordingViewModel mModel;

  /**
   * Only stores the view references it receives. The subclass decides which bindings-array slot
   * fills each one.
   */
  protected ViewCameraPlayerRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnStop,
      MediaRelativeLayout cameraPlayerRecordingRoot, LinearLayout indicatorPanel,
      AppCompatImageView recordingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.cameraPlayerRecordingRoot = cameraPlayerRecordingRoot;
    this.indicatorPanel = indicatorPanel;
    this.recordingIndicator = recordingIndicator;
  }

  /**
   * Views reflect the new model on the next binding pass, not inside this call, unless
   * executePendingBindings is called.
   */
  public abstract void setModel(@Nullable RecordingViewModel model);

  @Nullable
  public RecordingViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params without adding the
    // inflated view.
    return ViewDataBinding.<ViewCameraPlayerRecordingBinding>inflateInternal(inflater, R.layout.view_camera_player_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the XML root are not applied to the returned view.
    return ViewDataBinding.<ViewCameraPlayerRecordingBinding>inflateInternal(inflater, R.layout.view_camera_player_recording, null, false, component);
  }

  public static ViewCameraPlayerRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_camera_player_recording.
    return (ViewCameraPlayerRecordingBinding)bind(component, view, R.layout.view_camera_player_recording);
  }
}
