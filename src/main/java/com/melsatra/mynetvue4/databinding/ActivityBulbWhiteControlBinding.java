/*
 * Declares the views and the model slot for the bulb white-light control screen: two seek bars, a
 * progress ring and a title bar. It also provides static inflate and bind entry points for
 * activity_bulb_white_control. Overloads given no component use DataBindingUtil's default one and
 * end in the base class's inflateInternal or bind. A subclass supplies the views to the
 * constructor and implements setModel.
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

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbWhiteControlBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final NvSeekBar ratio;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * Null until setModel stores a model, and getModel returns it without any check.
   */
  @Bindable
  protected BulbWhiteControlModel mModel;

  /**
   * The local field count tells the base class how many observable slots a subclass registers. The
   * four views are final and are set once here from the subclass's mapped bindings.
   */
  protected ActivityBulbWhiteControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBar brightness, ProgressRingView progressRingView,
      NvSeekBar ratio, NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.progressRingView = progressRingView;
    this.ratio = ratio;
    this.titleBar = titleBar;
  }

  /**
   * Declared abstract, so the subclass decides how storing a new model marks the binding for a
   * rebind.
   */
  public abstract void setModel(@Nullable BulbWhiteControlModel model);

  @Nullable
  public BulbWhiteControlModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the base inflater creates, and the cast to this type
    // depends on it.
    return ViewDataBinding.<ActivityBulbWhiteControlBinding>inflateInternal(inflater, R.layout.activity_bulb_white_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbWhiteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityBulbWhiteControlBinding>inflateInternal(inflater, R.layout.activity_bulb_white_control, null, false, component);
  }

  @NonNull
  public static ActivityBulbWhiteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbWhiteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view works only for a tree inflated from this same layout, or the cast
    // fails.
    return (ActivityBulbWhiteControlBinding)bind(component, view, R.layout.activity_bulb_white_control);
  }
}
