/*
 * Binding for the camera player's doorbell control panel. It holds six CommonButton views (answer,
 * audio only, hang up, ignore, two-way talk, unlock) inside a MediaRelativeLayout, plus a
 * DoorBellPlayerPresenter and a DoorBellUiModel as bindable variables. Callers inflate or bind
 * through the static factories, then supply the presenter and model through abstract setters that
 * a concrete subclass implements. The getters return whatever was stored last.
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
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerDoorbellControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton btnAnswer;

  @NonNull
  public final CommonButton btnAudioOnly;

  @NonNull
  public final CommonButton btnHangUp;

  @NonNull
  public final CommonButton btnIgnore;

  @NonNull
  public final CommonButton btnTwoWayTalkSmall;

  @NonNull
  public final CommonButton btnUnlockSmall;

  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarDoorbell;

  /**
   * The presenter and the model are stored separately, and each stays null until its own setter
   * runs.
   */
  @Bindable
  protected DoorBellPlayerPresenter mPresenter;

  /**
   * Holds the doorbell UI model last passed to setPlayerModel.
   */
  @Bindable
  protected DoorBellUiModel mPlayerModel;

  /**
   * The buttons arrive in the order answer, audio only, hang up, ignore, two-way talk, unlock,
   * followed by the container. All six share the CommonButton type, so an order mismatch would not
   * be caught by the compiler.
   */
  protected ViewCameraPlayerDoorbellControlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnAnswer, CommonButton btnAudioOnly,
      CommonButton btnHangUp, CommonButton btnIgnore, CommonButton btnTwoWayTalkSmall,
      CommonButton btnUnlockSmall, MediaRelativeLayout cameraPlayerBottomBarDoorbell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer = btnAnswer;
    this.btnAudioOnly = btnAudioOnly;
    this.btnHangUp = btnHangUp;
    this.btnIgnore = btnIgnore;
    this.btnTwoWayTalkSmall = btnTwoWayTalkSmall;
    this.btnUnlockSmall = btnUnlockSmall;
    this.cameraPlayerBottomBarDoorbell = cameraPlayerBottomBarDoorbell;
  }

  public abstract void setPresenter(@Nullable DoorBellPlayerPresenter presenter);

  @Nullable
  public DoorBellPlayerPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPlayerModel(@Nullable DoorBellUiModel playerModel);

  @Nullable
  public DoorBellUiModel getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here or in the no-parent variant, both with the doorbell control
    // panel layout id.
    return ViewDataBinding.<ViewCameraPlayerDoorbellControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_doorbell_control_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ViewCameraPlayerDoorbellControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_doorbell_control_panel, null, false, component);
  }

  public static ViewCameraPlayerDoorbellControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerDoorbellControlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the doorbell control panel layout.
    return (ViewCameraPlayerDoorbellControlPanelBinding)bind(component, view, R.layout.view_camera_player_doorbell_control_panel);
  }
}
