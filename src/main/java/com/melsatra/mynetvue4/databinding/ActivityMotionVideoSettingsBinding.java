/*
 * Declares the binding for the motion video settings layout. It exposes the clip switch item and
 * the title bar, plus a bindable boolean mVideoClipEnabled, and it offers static factories that
 * inflate R.layout.activity_motion_video_settings or attach to an existing view. The value changes
 * only through the abstract setVideoClipEnabled, which a subclass implements to refresh the switch
 * and its hint text.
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
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public abstract class ActivityMotionVideoSettingsBinding extends ViewDataBinding {
  @NonNull
  public final NvSwitchItem motionClip;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Primitive, so it reads false until the first set call and can never be null.
   */
  @Bindable
  protected boolean mVideoClipEnabled;

  protected ActivityMotionVideoSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSwitchItem motionClip, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionClip = motionClip;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value and schedule a rebind so the switch and hint follow it.
   */
  public abstract void setVideoClipEnabled(boolean videoClipEnabled);

  public boolean getVideoClipEnabled() {
    return mVideoClipEnabled;
  }

  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // params and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionVideoSettingsBinding>inflateInternal(inflater, R.layout.activity_motion_video_settings, root, attachToRoot, component);
  }

  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionVideoSettingsBinding>inflateInternal(inflater, R.layout.activity_motion_video_settings, null, false, component);
  }

  public static ActivityMotionVideoSettingsBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionVideoSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMotionVideoSettingsBinding)bind(component, view, R.layout.activity_motion_video_settings);
  }
}
