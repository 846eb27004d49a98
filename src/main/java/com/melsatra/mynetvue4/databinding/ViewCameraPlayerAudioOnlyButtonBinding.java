/*
 * Declares the binding type for the audio-only answer button layout, exposing its image view and
 * text view and holding two bindable variables: a button model and a presenter. The subclass
 * implements both setters and the view updates, while the static factories inflate that layout, or
 * wrap an inflated view of it, through the base class and cast the result to this type.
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

import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;

public abstract class ViewCameraPlayerAudioOnlyButtonBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  /**
   * Both view fields are set once in the constructor from the views the subclass finds in the
   * layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  // variables
  @Bindable
  protected AudioOnlyButtonModel mModel;
  /**
   * Stored by setPresenter; the subclass reads it when the image view is clicked.
   */
  @Bindable
  protected AudioOnlyButtonPresenter mPresenter;

  /**
   * Receives the image and text views already cast from the subclass's bindings array, at indexes
   * 1 and 2.
   */
  protected ViewCameraPlayerAudioOnlyButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView,
      androidx.appcompat.widget.AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setModel(@Nullable AudioOnlyButtonModel Model);
  @Nullable
  public AudioOnlyButtonModel getModel() {
    return mModel;
  }
  /**
   * Implementations store the presenter so that later clicks can reach it.
   */
  public abstract void setPresenter(@Nullable AudioOnlyButtonPresenter Presenter);
  @Nullable
  public AudioOnlyButtonPresenter getPresenter() {
    return mPresenter;
  }
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the button layout into root and attaches it only when attachToRoot is true.
    return ((ViewCameraPlayerAudioOnlyButtonBinding)inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button, root, attachToRoot, component));
  }
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ((ViewCameraPlayerAudioOnlyButtonBinding)inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button, null, false, component));
  }
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view) {
    // The single-argument form also uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ViewCameraPlayerAudioOnlyButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, which must come from the button layout.
    return (ViewCameraPlayerAudioOnlyButtonBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button);
  }
}
