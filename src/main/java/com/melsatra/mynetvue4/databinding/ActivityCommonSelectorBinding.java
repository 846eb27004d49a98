/*
 * Exposes the recycler view and title bar of the activity_common_selector layout as typed fields,
 * and provides static inflate and bind entry points that return a binding for that layout. The
 * shorter overloads pass the default binding component to their deprecated counterparts, which do
 * the work through ViewDataBinding's inflateInternal or bind.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Subclasses pass in the views they have already located; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityCommonSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the selector layout; root may be null, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.<ActivityCommonSelectorBinding>inflateInternal(inflater, R.layout.activity_common_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityCommonSelectorBinding>inflateInternal(inflater, R.layout.activity_common_selector, null, false, component);
  }

  public static ActivityCommonSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated from this layout instead of inflating a new one.
    return (ActivityCommonSelectorBinding)bind(component, view, R.layout.activity_common_selector);
  }
}
