/*
 * Declares the binding for the include_history_detail_bottom_bar layout: a RelativeLayout bar and
 * three ImageView buttons, with no bindable variables. The constructor only stores the four views,
 * so callers attach click handlers or images to them directly. Each inflate and bind overload ends
 * in ViewDataBinding's helpers with this layout id; the shorter overloads use DataBindingUtil's
 * default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class IncludeHistoryDetailBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView middleButton;

  @NonNull
  public final ImageView rightButton;

  /**
   * Only stores the view references; the local field count is passed straight to ViewDataBinding.
   */
  protected IncludeHistoryDetailBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, ImageView leftButton, ImageView middleButton,
      ImageView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
  }

  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<IncludeHistoryDetailBottomBarBinding>inflateInternal(inflater, R.layout.include_history_detail_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHistoryDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until it is
    // added to a container.
    return ViewDataBinding.<IncludeHistoryDetailBottomBarBinding>inflateInternal(inflater, R.layout.include_history_detail_bottom_bar, null, false, component);
  }

  public static IncludeHistoryDetailBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHistoryDetailBottomBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from include_history_detail_bottom_bar, since the result is cast to this
    // type.
    return (IncludeHistoryDetailBottomBarBinding)bind(component, view, R.layout.include_history_detail_bottom_bar);
  }
}
