/*
 * Holds the camera player's control bar: twelve views from R.layout.view_camera_player_control_bar
 * and two bindable variables, a ControlBarModel and a ControlBar presenter. The views include
 * audio, capture, record and screen-mode image buttons, a stream-mode button with auto, HD, SD and
 * cancel choices, and two LinearLayout panels. Callers reach the views through public final fields
 * once a layout has been inflated or bound. The setters are abstract and are left to a concrete
 * subclass, while the getters return the last stored value. Every inflate and bind overload passes
 * the same layout resource to the data binding library.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;

public abstract class ViewCameraPlayerControlBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnCapture;

  @NonNull
  public final AppCompatImageView btnRecord;

  @NonNull
  public final AppCompatImageView btnScreenMode;

  @NonNull
  public final AppCompatTextView btnStreamMode;

  @NonNull
  public final AppCompatTextView btnStreamModeAuto;

  @NonNull
  public final AppCompatTextView btnStreamModeCancel;

  @NonNull
  public final AppCompatTextView btnStreamModeHd;

  @NonNull
  public final AppCompatTextView btnStreamModeSd;

  @NonNull
  public final MediaRelativeLayout cameraPlayerControlBarView;

  @NonNull
  public final LinearLayout originPanel;

  @NonNull
  public final LinearLayout streamModePanel;

  /**
   * Null until setModel stores a model; getModel returns whatever was stored last.
   */
  @Bindable
  protected ControlBarModel mModel;

  /**
   * The presenter variable is typed as the ControlBar view class itself.
   */
  @Bindable
  protected ControlBar mPresenter;

  /**
   * A subclass must pass the views in exactly this parameter order. Many of them share a type, so
   * two views passed in swapped positions would still compile but bind the wrong field.
   */
  protected ViewCameraPlayerControlBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAudio, AppCompatImageView btnCapture,
      AppCompatImageView btnRecord, AppCompatImageView btnScreenMode,
      AppCompatTextView btnStreamMode, AppCompatTextView btnStreamModeAuto,
      AppCompatTextView btnStreamModeCancel, AppCompatTextView btnStreamModeHd,
      AppCompatTextView btnStreamModeSd, MediaRelativeLayout cameraPlayerControlBarView,
      LinearLayout originPanel, LinearLayout streamModePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnCapture = btnCapture;
    this.btnRecord = btnRecord;
    this.btnScreenMode = btnScreenMode;
    this.btnStreamMode = btnStreamMode;
    this.btnStreamModeAuto = btnStreamModeAuto;
    this.btnStreamModeCancel = btnStreamModeCancel;
    this.btnStreamModeHd = btnStreamModeHd;
    this.btnStreamModeSd = btnStreamModeSd;
    this.cameraPlayerControlBarView = cameraPlayerControlBarView;
    this.originPanel = originPanel;
    this.streamModePanel = streamModePanel;
  }

  public abstract void setModel(@Nullable ControlBarModel model);

  @Nullable
  public ControlBarModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ControlBar presenter);

  @Nullable
  public ControlBar getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned object always comes from the control bar
    // layout.
    return ViewDataBinding.<ViewCameraPlayerControlBarBinding>inflateInternal(inflater, R.layout.view_camera_player_control_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached, without layout parameters from a
    // container.
    return ViewDataBinding.<ViewCameraPlayerControlBarBinding>inflateInternal(inflater, R.layout.view_camera_player_control_bar, null, false, component);
  }

  public static ViewCameraPlayerControlBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerControlBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind succeeds only for a view that came from this layout, and the cast narrows the library's
    // general result to this type.
    return (ViewCameraPlayerControlBarBinding)bind(component, view, R.layout.view_camera_player_control_bar);
  }
}
