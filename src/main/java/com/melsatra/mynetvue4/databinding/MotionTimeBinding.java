/*
 * Gives typed access to the views of the activity_motion_time layout and holds the MotionTimeModel
 * bound to them. Static inflate and bind factories create or attach the binding through
 * ViewDataBinding. A subclass supplies setModel and the logic that keeps the views in step with
 * the model.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

public abstract class MotionTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView nextDayTv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TimeSetSeekBar timeSetEnd;

  @NonNull
  public final TimeSetSeekBar timeSetStart;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Written only through setModel in a subclass. getModel returns whatever was last set, which is
   * null before the first call.
   */
  @Bindable
  protected MotionTimeModel mModel;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * slots the subclass watches and is passed straight to ViewDataBinding.
   */
  protected MotionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTv, TextView nextDayTv, TextView startTv, TimeSetSeekBar timeSetEnd,
      TimeSetSeekBar timeSetStart, TextView tipsTv, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTv = endTv;
    this.nextDayTv = nextDayTv;
    this.startTv = startTv;
    this.timeSetEnd = timeSetEnd;
    this.timeSetStart = timeSetStart;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable MotionTimeModel model);

  @Nullable
  public MotionTimeModel getModel() {
    return mModel;
  }

  @NonNull
  public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root.
    // Otherwise root only supplies layout parameters, or nothing when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses the same layout id, so they all yield bindings for
    // activity_motion_time.
    return ViewDataBinding.<MotionTimeBinding>inflateInternal(inflater, R.layout.activity_motion_time, root, attachToRoot, component);
  }

  @NonNull
  public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MotionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<MotionTimeBinding>inflateInternal(inflater, R.layout.activity_motion_time, null, false, component);
  }

  public static MotionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MotionTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_motion_time instead of inflating a new one.
    return (MotionTimeBinding)bind(component, view, R.layout.activity_motion_time);
  }
}
