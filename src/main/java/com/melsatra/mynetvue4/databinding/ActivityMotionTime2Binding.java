/*
 * Declares the binding for the motion time layout. It exposes the editable list and the title bar
 * as typed views, and it holds a MotionTime2Model and a MotionTime2Presenter as bindable
 * variables. Static factories either inflate R.layout.activity_motion_time_2 or attach to a view
 * already inflated from it. The variables change only through the abstract setters, which a
 * subclass implements to refresh the views; the getters just return the stored fields.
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
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class ActivityMotionTime2Binding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected MotionTime2Model mModel;

  @Bindable
  protected MotionTime2Presenter mPresenter;

  protected ActivityMotionTime2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the model and request a rebind; writing mModel directly would leave
   * the views showing the old values.
   */
  public abstract void setModel(@Nullable MotionTime2Model model);

  @Nullable
  public MotionTime2Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable MotionTime2Presenter presenter);

  @Nullable
  public MotionTime2Presenter getPresenter() {
    return mPresenter;
  }

  public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionTime2Binding>inflateInternal(inflater, R.layout.activity_motion_time_2, root, attachToRoot, component);
  }

  public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMotionTime2Binding>inflateInternal(inflater, R.layout.activity_motion_time_2, null, false, component);
  }

  public static ActivityMotionTime2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_motion_time_2 instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMotionTime2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMotionTime2Binding)bind(component, view, R.layout.activity_motion_time_2);
  }
}
