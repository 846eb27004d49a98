/*
 * Binds the motion settings screen layout. It holds final references to the motion switch, the
 * sensitivity seek bar and the title bar, plus two bindable variables, model and presenter, whose
 * setters a concrete subclass supplies. Every static inflate and bind overload resolves to
 * ViewDataBinding with R.layout.activity_motion_set. When no component is passed, they use
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetModel;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public abstract class ActivityMotionSetBinding extends ViewDataBinding {
  public final NvSwitchItem motionSwitch;

  public final NvSeekBarItem sensitivityBar;

  public final NVTitleBar titleBar;

  /**
   * Holds the observable flags and the sensitivity value that drive the screen. It is null until
   * setModel runs, and the subclass's binding then leaves every derived value at its default.
   */
  @Bindable
  protected MotionSetModel mModel;

  /**
   * Target for the click callbacks. A null presenter makes those clicks do nothing in the
   * subclass.
   */
  @Bindable
  protected MotionSetPresenter mPresenter;

  /**
   * Only these three views are exposed. The subclass keeps the other bound views, such as the
   * clickable setting rows and the text labels, private.
   */
  protected ActivityMotionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSwitchItem motionSwitch, NvSeekBarItem sensitivityBar, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionSwitch = motionSwitch;
    this.sensitivityBar = sensitivityBar;
    this.titleBar = titleBar;
  }

  public abstract void setModel(MotionSetModel model);

  public MotionSetModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(MotionSetPresenter presenter);

  public MotionSetPresenter getPresenter() {
    return mPresenter;
  }

  public static ActivityMotionSetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the layout id appears in only two inflate paths.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionSetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMotionSetBinding>inflateInternal(inflater, R.layout.activity_motion_set, root, attachToRoot, component);
  }

  public static ActivityMotionSetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionSetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false. The caller receives a detached root and must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<ActivityMotionSetBinding>inflateInternal(inflater, R.layout.activity_motion_set, null, false, component);
  }

  public static ActivityMotionSetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionSetBinding bind(View view, Object component) {
    // Casts the base class's result to this binding type. The view must come from this layout.
    return (ActivityMotionSetBinding)bind(component, view, R.layout.activity_motion_set);
  }
}
