/*
 * Declares the status view of the renviza_motion_list_footer layout, plus static inflate and bind
 * helpers that hand the layout id to the data binding library, which creates the concrete subclass
 * and whose result is cast to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Base binding for renviza_motion_list_footer, which holds only a status text view and no
 * variables.
 */
public abstract class RenvizaMotionListFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  /**
   * The subclass passes the status view it found while mapping the layout, together with its count
   * of observed fields.
   */
  protected RenvizaMotionListFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  /**
   * Uses the default binding component; attachToRoot behaves as in LayoutInflater.
   */
  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RenvizaMotionListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_list_footer, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached, with no parent, through the default component.
   */
  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (RenvizaMotionListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_list_footer, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated footer view using the default component.
   */
  public static RenvizaMotionListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaMotionListFooterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from renviza_motion_list_footer for the library to return this binding
    // type.
    return (RenvizaMotionListFooterBinding)bind(bindingComponent, view, R.layout.renviza_motion_list_footer);
  }
}
