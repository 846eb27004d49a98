/*
 * Binds the camera player's common button layout, an image view and a text view inside a
 * MediaRelativeLayout, to three bindable values: an icon, a label and whether the label shows. The
 * abstract setters are implemented by ViewCameraPlayerCommonButtonBindingImpl, which stores the
 * value, marks it dirty and schedules a rebind. The getters here return the last stored value.
 * Every inflate and bind overload reaches the data binding library with the same layout resource,
 * so each returned object is tied to R.layout.view_camera_player_common_button.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public abstract class ViewCameraPlayerCommonButtonBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerCommonButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Last icon passed to setIcon, null until then; the subclass reads it when it rebinds the image
   * view.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mLabel;

  /**
   * Defaults to false, so before setLabelVisible runs, the subclass's first rebind makes the text
   * view INVISIBLE.
   */
  @Bindable
  protected boolean mLabelVisible;

  /**
   * Receives the three views already located in the inflated hierarchy; _localFieldCount is the
   * number of observable slots the parent class reserves for this binding.
   */
  protected ViewCameraPlayerCommonButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerCommonButton, AppCompatImageView imageView,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerCommonButton = cameraPlayerCommonButton;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setLabelVisible(boolean labelVisible);

  public boolean getLabelVisible() {
    return mLabelVisible;
  }

  @NonNull
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters for the inflated view and does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerCommonButtonBinding>inflateInternal(inflater, R.layout.view_camera_player_common_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached, and its layout attributes
    // have no container to turn them into parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerCommonButtonBinding>inflateInternal(inflater, R.layout.view_camera_player_common_button, null, false, component);
  }

  public static ViewCameraPlayerCommonButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerCommonButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout; bind looks up the binding class
    // for that layout id.
    return (ViewCameraPlayerCommonButtonBinding)bind(component, view, R.layout.view_camera_player_common_button);
  }
}
