/*
 * Declares the views of the history_activity layout and the bindable showRingEvent flag, and
 * provides the factory methods that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.history_activity, and the concrete binding
 * class does the view lookup and the updates. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class HistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allPage;

  @NonNull
  public final ViewPager historyListVp;

  @NonNull
  public final RadioGroup historyRg;

  @NonNull
  public final RadioButton motionsPage;

  @NonNull
  public final RadioButton ringsPage;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Backing value for showRingEvent; subclasses write it in setShowRingEvent and the getter only
   * returns it.
   */
  @Bindable
  protected boolean mShowRingEvent;

  protected HistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allPage, ViewPager historyListVp, RadioGroup historyRg, RadioButton motionsPage,
      RadioButton ringsPage, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allPage = allPage;
    this.historyListVp = historyListVp;
    this.historyRg = historyRg;
    this.motionsPage = motionsPage;
    this.ringsPage = ringsPage;
    this.titleBar = titleBar;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind; this class only
   * declares the method.
   */
  public abstract void setShowRingEvent(boolean showRingEvent);

  public boolean getShowRingEvent() {
    return mShowRingEvent;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a layout itself.
    return ViewDataBinding.<HistoryActivityBinding>inflateInternal(inflater, R.layout.history_activity, null, false, component);
  }

  public static HistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a history_activity layout; binding a view from
    // another layout does not return this type.
    return (HistoryActivityBinding)bind(component, view, R.layout.history_activity);
  }
}
