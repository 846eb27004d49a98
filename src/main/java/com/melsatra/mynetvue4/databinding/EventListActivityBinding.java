/*
 * Gives typed access to the four views of event_list_activity: a RecyclerView for the event grid,
 * a pull-to-refresh NvPtrFrameLayout, a LottieAnimationView and an NVTitleBar. No bindable
 * variables are declared, so instances only hold view references for the caller to configure. The
 * inflate overloads build the view tree from that layout and the bind overloads wrap an existing
 * one. Each overload without a component argument forwards DataBindingUtil's default component to
 * its counterpart, so both paths end in the same base-class call.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EventListActivityBinding extends ViewDataBinding {
  /**
   * All four view references are final and set only in the constructor, so callers may keep them
   * for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView gridRecyclerView;

  @NonNull
  public final NvPtrFrameLayout historyPtrLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NVTitleBar titleBar;

  protected EventListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridRecyclerView, NvPtrFrameLayout historyPtrLayout,
      LottieAnimationView lottie, NVTitleBar titleBar) {
    // The root view and the count of observed local fields go to the base class before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridRecyclerView = gridRecyclerView;
    this.historyPtrLayout = historyPtrLayout;
    this.lottie = lottie;
    this.titleBar = titleBar;
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it with the
    // given component.
    return ViewDataBinding.<EventListActivityBinding>inflateInternal(inflater, R.layout.event_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add
    // itself.
    return ViewDataBinding.<EventListActivityBinding>inflateInternal(inflater, R.layout.event_list_activity, null, false, component);
  }

  public static EventListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from event_list_activity for the cast to hold.
    return (EventListActivityBinding)bind(component, view, R.layout.event_list_activity);
  }
}
