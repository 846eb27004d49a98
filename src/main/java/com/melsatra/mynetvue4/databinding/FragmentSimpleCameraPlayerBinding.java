/*
 * Gives typed access to the views of the fragment_simple_camera_player layout, a mix of image,
 * text, layout and player-specific views, and holds a PlayerModel variable. Instances come from
 * the static inflate methods, which inflate that layout, or from bind on a view that already
 * exists. The data binding library builds the concrete subclass and hands the views it finds to
 * the protected constructor. Storing the model is left to that subclass's setPlayerModel, while
 * getPlayerModel returns the value last stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;

public abstract class FragmentSimpleCameraPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeWindow;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final RelativeLayout floatingWindowTitleBar;

  @NonNull
  public final MediaPlayerView mediaPlayer;

  @NonNull
  public final OSDView osdView;

  @NonNull
  public final AppCompatImageView playDevice;

  @NonNull
  public final LinearLayout retryView;

  /**
   * A LinearLayout from the layout that is passed separately from the _root argument. getRoot()
   * returns _root, not necessarily this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final VideoLoadingView videoLoading;

  /**
   * Stays null until the subclass's setPlayerModel stores a value, so getPlayerModel returns null
   * before that call.
   */
  @Bindable
  protected PlayerModel mPlayerModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view argument must be the matching view found in the inflated layout, because these final
   * fields are set only here.
   */
  protected FragmentSimpleCameraPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeWindow, AppCompatTextView deviceName,
      RelativeLayout floatingWindowTitleBar, MediaPlayerView mediaPlayer, OSDView osdView,
      AppCompatImageView playDevice, LinearLayout retryView, LinearLayout root,
      VideoLoadingView videoLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeWindow = closeWindow;
    this.deviceName = deviceName;
    this.floatingWindowTitleBar = floatingWindowTitleBar;
    this.mediaPlayer = mediaPlayer;
    this.osdView = osdView;
    this.playDevice = playDevice;
    this.retryView = retryView;
    this.root = root;
    this.videoLoading = videoLoading;
  }

  public abstract void setPlayerModel(@Nullable PlayerModel playerModel);

  @Nullable
  public PlayerModel getPlayerModel() {
    return mPlayerModel;
  }

  @NonNull
  public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSimpleCameraPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_camera_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSimpleCameraPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must attach the root view itself.
    return ViewDataBinding.<FragmentSimpleCameraPlayerBinding>inflateInternal(inflater, R.layout.fragment_simple_camera_player, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSimpleCameraPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSimpleCameraPlayerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_simple_camera_player layout. The base bind
    // looks up or creates its binding, and the result is cast to this type.
    return (FragmentSimpleCameraPlayerBinding)bind(bindingComponent, view, R.layout.fragment_simple_camera_player);
  }
}
