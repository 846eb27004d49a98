/*
 * Declares the typed handle for the fragment_camera_playback_player layout: five view references
 * fixed at construction, plus two bindable variables, a CameraPlaybackModel in mModel and a
 * CameraPlaybackPresenter in mPresenter. Both setters are abstract, so storing a variable and
 * scheduling the rebind fall to the concrete binding created for the layout. Every inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_playback_player.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class FragmentCameraPlaybackPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPause;

  @NonNull
  public final CameraPlayerView cameraPlayer;

  @NonNull
  public final ControlBar controlBar;

  @NonNull
  public final MediaRelativeLayout pluginPanel;

  /**
   * Holds a VideoViewContainer from the layout; it is set independently of the _root argument
   * handed to ViewDataBinding, which is what getRoot() returns.
   */
  @NonNull
  public final VideoViewContainer root;

  /**
   * Both variables stay null until the subclass's setters run, and the getters return them
   * unchanged.
   */
  @Bindable
  protected CameraPlaybackModel mModel;

  @Bindable
  protected CameraPlaybackPresenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register
   * listeners on.
   */
  protected FragmentCameraPlaybackPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnPause, CameraPlayerView cameraPlayer,
      ControlBar controlBar, MediaRelativeLayout pluginPanel, VideoViewContainer root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPause = btnPause;
    this.cameraPlayer = cameraPlayer;
    this.controlBar = controlBar;
    this.pluginPanel = pluginPanel;
    this.root = root;
  }

  public abstract void setModel(@Nullable CameraPlaybackModel model);

  @Nullable
  public CameraPlaybackModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable CameraPlaybackPresenter Presenter);

  @Nullable
  public CameraPlaybackPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.fragment_camera_playback_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraPlaybackPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned view unattached, so the caller must place it.
    return ViewDataBinding.<FragmentCameraPlaybackPlayerBinding>inflateInternal(inflater, R.layout.fragment_camera_playback_player, null, false, component);
  }

  public static FragmentCameraPlaybackPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraPlaybackPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast holds only for views
    // inflated from this layout.
    return (FragmentCameraPlaybackPlayerBinding)bind(component, view, R.layout.fragment_camera_playback_player);
  }
}
