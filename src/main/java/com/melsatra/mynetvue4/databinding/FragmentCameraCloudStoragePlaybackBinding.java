/*
 * Declares the typed handle for the cloud-storage playback layout: eight view references are fixed
 * at construction, and a single bindable CloudStoragePlaybackModel is held in mModel. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_cloud_storage_playback, so the binding that data binding builds for
 * that layout is returned and cast to this type. setModel is abstract; the subclass stores the
 * model and schedules the rebind that pushes its values into the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.HelpDocumentWebView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.web.RedirectWebView;

public abstract class FragmentCameraCloudStoragePlaybackBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerActivityContentView;

  @NonNull
  public final FrameLayout fragmentCameraPlayer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MediaInfoView mediaInfoPanel;

  @NonNull
  public final FrameLayout pluginHolder;

  @NonNull
  public final LinearLayout progressLoading;

  @NonNull
  public final RedirectWebView webView;

  @NonNull
  public final HelpDocumentWebView webView2;

  /**
   * Written only through the subclass's setModel, and getModel returns it unchanged, so it is null
   * until a model has been set.
   */
  @Bindable
  protected CloudStoragePlaybackModel mModel;

  /**
   * Receives view instances the subclass has already located; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listeners.
   */
  protected FragmentCameraCloudStoragePlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerActivityContentView,
      FrameLayout fragmentCameraPlayer, LottieAnimationView lottie, MediaInfoView mediaInfoPanel,
      FrameLayout pluginHolder, LinearLayout progressLoading, RedirectWebView webView,
      HelpDocumentWebView webView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerActivityContentView = cameraPlayerActivityContentView;
    this.fragmentCameraPlayer = fragmentCameraPlayer;
    this.lottie = lottie;
    this.mediaInfoPanel = mediaInfoPanel;
    this.pluginHolder = pluginHolder;
    this.progressLoading = progressLoading;
    this.webView = webView;
    this.webView2 = webView2;
  }

  public abstract void setModel(@Nullable CloudStoragePlaybackModel model);

  @Nullable
  public CloudStoragePlaybackModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCameraCloudStoragePlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCloudStoragePlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout id.
    return ViewDataBinding.<FragmentCameraCloudStoragePlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_cloud_storage_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraCloudStoragePlaybackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCloudStoragePlaybackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentCameraCloudStoragePlaybackBinding>inflateInternal(inflater, R.layout.fragment_camera_cloud_storage_playback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCameraCloudStoragePlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraCloudStoragePlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_camera_cloud_storage_playback, because
    // the layout id decides which binding class is built.
    return (FragmentCameraCloudStoragePlaybackBinding)bind(component, view, R.layout.fragment_camera_cloud_storage_playback);
  }
}
