/*
 * Declares the typed binding for the live-player control panel layout. It holds final references
 * to four CommonButton views and the MediaRelativeLayout bottom bar, plus the presenter and
 * player-model variables the layout reads. The static inflate and bind factories pass the layout
 * resource to ViewDataBinding, which returns an instance of a concrete subclass. The setters are
 * abstract because the subclass must flag the change and schedule a rebind. The getters only
 * return the protected fields.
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
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerLiveControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton btnLight;

  @NonNull
  public final CommonButton btnTalk;

  @NonNull
  public final CommonButton btnTwoWayTalk;

  @NonNull
  public final CommonButton btnUnlock;

  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarLive;

  /**
   * Written only through setPresenter in the subclass. It may be null; clicks are then ignored.
   */
  @Bindable
  protected LivePlayerPresenter mPresenter;

  /**
   * Root of every value the panel shows. Null leaves all of them at their false/GONE/black
   * defaults.
   */
  @Bindable
  protected PlayerModel mPlayerModel;

  /**
   * _localFieldCount is how many observable slots the base class tracks for change listeners. The
   * subclass passes 8, one per ObservableBoolean the layout reads.
   */
  protected ViewCameraPlayerLiveControlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnLight, CommonButton btnTalk,
      CommonButton btnTwoWayTalk, CommonButton btnUnlock,
      MediaRelativeLayout cameraPlayerBottomBarLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLight = btnLight;
    this.btnTalk = btnTalk;
    this.btnTwoWayTalk = btnTwoWayTalk;
    this.btnUnlock = btnUnlock;
    this.cameraPlayerBottomBarLive = cameraPlayerBottomBarLive;
  }

  public abstract void setPresenter(@Nullable LivePlayerPresenter presenter);

  @Nullable
  public LivePlayerPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPlayerModel(@Nullable PlayerModel playerModel);

  @Nullable
  public PlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, or null if
    // none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the panel is not added to it.
    return ViewDataBinding.<ViewCameraPlayerLiveControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_live_control_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerLiveControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params in the XML root are not resolved against a
    // container.
    return ViewDataBinding.<ViewCameraPlayerLiveControlPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_live_control_panel, null, false, component);
  }

  public static ViewCameraPlayerLiveControlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerLiveControlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated view_camera_player_live_control_panel layout for
    // the cast to hold.
    return (ViewCameraPlayerLiveControlPanelBinding)bind(component, view, R.layout.view_camera_player_live_control_panel);
  }
}
