package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding for R.layout.renviza_motion_activity with the list, its pull-to-refresh frame and the
 * title bar; it has no variables.
 */
public abstract class RenvizaMotionActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView motionList;

  @NonNull
  public final NvPtrFrameLayout motionPtrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The view arguments must arrive in the order of the fields above.
   */
  protected RenvizaMotionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView motionList, NvPtrFrameLayout motionPtrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionList = motionList;
    this.motionPtrLayout = motionPtrLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.renviza_motion_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.renviza_motion_activity generates this binding type.
    return (RenvizaMotionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.renviza_motion_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RenvizaMotionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return (RenvizaMotionActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated renviza_motion_activity layout.
   */
  public static RenvizaMotionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RenvizaMotionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RenvizaMotionActivityBinding)bind(component, view, R.layout.renviza_motion_activity);
  }
}
