/*
 * Declares the typed views and the model slot for the activity_add_device_show_case layout, along
 * with static inflate and bind entry points. The constructor receives the views from a concrete
 * subclass. The model reaches them only through the abstract setModel.
 * ActivityAddDeviceShowCaseBindingImpl implements setModel by storing the model, marking the
 * binding dirty and requesting a rebind, which then sets view visibility and container height. The
 * short overloads supply the default binding component and delegate to the overloads that take
 * one.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.ShowCaseActivity;

public abstract class ActivityAddDeviceShowCaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView textLink;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected ShowCaseActivity.Model mModel;

  /**
   * Each view argument must come from this layout. The subclass reads them from the array that
   * mapBindings fills.
   */
  protected ActivityAddDeviceShowCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPlay, View cover, AppCompatImageView image,
      RelativeLayout mediaContainer, AppCompatTextView textLink, AppCompatTextView tips,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.cover = cover;
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.textLink = textLink;
    this.tips = tips;
    this.videoView = videoView;
  }

  /**
   * In ActivityAddDeviceShowCaseBindingImpl, the model's supportCover, hasVideo, playing and
   * height fields then decide the visibility of the play button, cover, image and video view, and
   * the media container's height.
   */
  public abstract void setModel(@Nullable ShowCaseActivity.Model model);

  @Nullable
  public ShowCaseActivity.Model getModel() {
    // Returns null until a model is set, and again after setModel(null).
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ActivityAddDeviceShowCaseBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceShowCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters from a container are applied.
    return ViewDataBinding.<ActivityAddDeviceShowCaseBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case, null, false, component);
  }

  public static ActivityAddDeviceShowCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceShowCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding class registered for this layout id and casts it. The view must be
    // inflated from this layout.
    return (ActivityAddDeviceShowCaseBinding)bind(component, view, R.layout.activity_add_device_show_case);
  }
}
