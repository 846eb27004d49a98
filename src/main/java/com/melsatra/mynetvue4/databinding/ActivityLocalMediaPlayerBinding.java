package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Typed view references for the local media player layout, with static factories for inflating or
 * binding it.
 */
public abstract class ActivityLocalMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView playIm;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView volumeSwitch;

  /**
   * The subclass passes views in this parameter order from its slots; reordering parameters here
   * requires changing the casts there too.
   */
  protected ActivityLocalMediaPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, AppCompatImageView btnClose,
      AppCompatImageView fullScreen, AppCompatImageView playIm, AppCompatSeekBar seekBar,
      LinearLayout videoContainer, VideoView videoView, AppCompatImageView volumeSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.fullScreen = fullScreen;
    this.playIm = playIm;
    this.seekBar = seekBar;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.volumeSwitch = volumeSwitch;
  }

  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View and to create the View's Binding.
   * @param root An optional parent for the View. When {@code attachToRoot} is true, {@code root}
   *             will be the parent of the inflated View. When {@code attachToRoot} is false,
   *             {@code root} will be used only to create the correct LayoutParams for the root
   *             View.
   * @param attachToRoot true to attach the inflated View to {@code root} using {@code root}'s
   *                     LayoutParams. If {@code root} is {@code null}, {@code attachToRoot} must
   *                     be false. If it is false, the LayoutParams will be generated later when
   *                     this View is attached with
   *                     {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   * @param component The DataBindingComponent to use to initialize the Binding or null if none
   *                  should be used.
   * @return The inflated Binding for the layout resource.
   */
  @Deprecated
  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is accepted as a plain Object and passed through inflateInternal to the
    // binding.
    return ViewDataBinding.<ActivityLocalMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_local_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root's LayoutParams unset until
    // the caller attaches it.
    return ViewDataBinding.<ActivityLocalMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_local_media_player, null, false, component);
  }

  @NonNull
  public static ActivityLocalMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocalMediaPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws if the view was not inflated from activity_local_media_player, since the layout id
    // must match the view's tag.
    return (ActivityLocalMediaPlayerBinding)bind(component, view, R.layout.activity_local_media_player);
  }
}
