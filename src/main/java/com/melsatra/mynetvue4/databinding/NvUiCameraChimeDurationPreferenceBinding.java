/*
 * Provides the typed handle for the chime duration screen layout. It holds the title bar view plus
 * the model and presenter that drive the screen. Every static inflate and bind entry point
 * resolves to the activity_function_chime_duration_setting layout. Callers obtain an instance
 * through inflate or bind, then call setModel and setPresenter. Those two setters and the actual
 * view updates live in the concrete subclass. The getters only return the protected fields that
 * the subclass's setters assign.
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
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvUiCameraChimeDurationPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Assigned by the subclass's setModel before it flags a refresh, so a refresh always sees the
   * newest model.
   */
  @Bindable
  protected NvUiCameraChimeDurationPreferenceActivity.Model mModel;

  /**
   * Assigned by setPresenter. Click handling reads it at tap time, so while it is null every tap
   * on the screen does nothing.
   */
  @Bindable
  protected NvUiCameraChimeDurationPreferenceActivity.Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable model fields the subclass tracks.
   * titleBar must be the view already located in the inflated tree.
   */
  protected NvUiCameraChimeDurationPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable NvUiCameraChimeDurationPreferenceActivity.Model model);

  @Nullable
  public NvUiCameraChimeDurationPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NvUiCameraChimeDurationPreferenceActivity.Presenter presenter);

  @Nullable
  public NvUiCameraChimeDurationPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static NvUiCameraChimeDurationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraChimeDurationPreferenceBinding>inflateInternal(inflater, R.layout.activity_function_chime_duration_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached.
   */
  @NonNull
  public static NvUiCameraChimeDurationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraChimeDurationPreferenceBinding>inflateInternal(inflater, R.layout.activity_function_chime_duration_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from the same layout rather than inflating a new one.
   */
  public static NvUiCameraChimeDurationPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NvUiCameraChimeDurationPreferenceBinding)bind(component, view, R.layout.activity_function_chime_duration_setting);
  }
}
