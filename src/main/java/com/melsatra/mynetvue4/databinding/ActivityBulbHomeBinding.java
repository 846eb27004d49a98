/*
 * Declares the typed view fields and the model slot for the bulb home screen, along with static
 * entry points that inflate or bind the activity_bulb_home layout. Every inflate and bind overload
 * ends in the base class's inflateInternal or bind with that layout id. Overloads given no
 * component use DataBindingUtil's default one. A subclass passes the mapped views to the
 * constructor and implements setModel, the only writer of mModel shown here.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.BulbHomeModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;
import com.melsatra.mynetvue4.view.NvSeekBar;

public abstract class ActivityBulbHomeBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBar brightness;

  @NonNull
  public final LinearLayout colorControl;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final NVTitleBar2 titleBar;

  @NonNull
  public final LinearLayout whiteControl;

  /**
   * Stays null until setModel stores a model, and getModel returns it unchanged, so callers must
   * expect null.
   */
  @Bindable
  protected BulbHomeModel mModel;

  /**
   * The local field count tells the base class how many observable slots the subclass will
   * register. The views are final and are assigned once here.
   */
  protected ActivityBulbHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSeekBar brightness, LinearLayout colorControl, ProgressRingView progressRingView,
      TextView statusText, LinearLayout timer, NVTitleBar2 titleBar, LinearLayout whiteControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.colorControl = colorControl;
    this.progressRingView = progressRingView;
    this.statusText = statusText;
    this.timer = timer;
    this.titleBar = titleBar;
    this.whiteControl = whiteControl;
  }

  public abstract void setModel(@Nullable BulbHomeModel model);

  @Nullable
  public BulbHomeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, the given parent and the attach flag to the base inflater, and types
    // the result as this binding.
    return ViewDataBinding.<ActivityBulbHomeBinding>inflateInternal(inflater, R.layout.activity_bulb_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller decides where it goes.
    return ViewDataBinding.<ActivityBulbHomeBinding>inflateInternal(inflater, R.layout.activity_bulb_home, null, false, component);
  }

  @NonNull
  public static ActivityBulbHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBulbHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from activity_bulb_home, since that layout id
    // tells the base class which binding to build.
    return (ActivityBulbHomeBinding)bind(component, view, R.layout.activity_bulb_home);
  }
}
