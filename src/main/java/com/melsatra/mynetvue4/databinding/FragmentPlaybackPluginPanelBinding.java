/*
 * Gives typed access to the views of the fragment_playback_plugin_panel layout and holds its
 * PlaybackPluginModel variable. A caller gets an instance from one of the static inflate methods,
 * which inflate that layout, or from bind on a view that is already inflated. Both paths go
 * through the data binding library, which builds the concrete subclass and passes the views it
 * finds into the protected constructor. setModel is left to that subclass, which stores the model
 * in mModel and schedules the views to be refreshed from it, while getModel returns whatever was
 * last stored.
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

import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackPluginModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class FragmentPlaybackPluginPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDownload;

  @NonNull
  public final AppCompatImageView btnPickTime;

  @NonNull
  public final AppCompatImageView btnShowFilters;

  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarPlayback;

  @NonNull
  public final View cursor;

  @NonNull
  public final RelativeLayout eventsMark;

  @NonNull
  public final PlayerTimeSeekBar playerTimeSeekBar;

  @NonNull
  public final LinearLayout seekBarGroup;

  @NonNull
  public final AppCompatTextView txtTimestamp;

  /**
   * Stays null until the subclass's setModel stores a value, so getModel returns null before that
   * call.
   */
  @Bindable
  protected PlaybackPluginModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view argument must be the matching view already found in the inflated layout, because
   * these final fields are set only here.
   */
  protected FragmentPlaybackPluginPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnDownload, AppCompatImageView btnPickTime,
      AppCompatImageView btnShowFilters, MediaRelativeLayout cameraPlayerBottomBarPlayback,
      View cursor, RelativeLayout eventsMark, PlayerTimeSeekBar playerTimeSeekBar,
      LinearLayout seekBarGroup, AppCompatTextView txtTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnPickTime = btnPickTime;
    this.btnShowFilters = btnShowFilters;
    this.cameraPlayerBottomBarPlayback = cameraPlayerBottomBarPlayback;
    this.cursor = cursor;
    this.eventsMark = eventsMark;
    this.playerTimeSeekBar = playerTimeSeekBar;
    this.seekBarGroup = seekBarGroup;
    this.txtTimestamp = txtTimestamp;
  }

  public abstract void setModel(@Nullable PlaybackPluginModel model);

  @Nullable
  public PlaybackPluginModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPlaybackPluginPanelBinding>inflateInternal(inflater, R.layout.fragment_playback_plugin_panel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPlaybackPluginPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<FragmentPlaybackPluginPanelBinding>inflateInternal(inflater, R.layout.fragment_playback_plugin_panel, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlaybackPluginPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPlaybackPluginPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated fragment_playback_plugin_panel layout. The base
    // bind looks up or creates the binding for that view, and the result is cast to this type.
    return (FragmentPlaybackPluginPanelBinding)bind(bindingComponent, view, R.layout.fragment_playback_plugin_panel);
  }
}
