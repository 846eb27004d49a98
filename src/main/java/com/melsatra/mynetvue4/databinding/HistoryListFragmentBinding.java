/*
 * Declares the binding for the history_list_fragment layout, which has no variables and exposes
 * two views: the list and its enclosing pull-to-refresh layout. The constructor only stores them,
 * so nothing is rebound after inflation. Each inflate and bind overload ends in ViewDataBinding's
 * helpers with this layout id; the shorter ones pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class HistoryListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NvPtrFrameLayout historyPtrLayout;

  /**
   * Only stores the view references; the local field count is passed straight to ViewDataBinding.
   */
  protected HistoryListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NvPtrFrameLayout historyPtrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.historyPtrLayout = historyPtrLayout;
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<HistoryListFragmentBinding>inflateInternal(inflater, R.layout.history_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout parameters are not applied here.
    return ViewDataBinding.<HistoryListFragmentBinding>inflateInternal(inflater, R.layout.history_list_fragment, null, false, component);
  }

  public static HistoryListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from history_list_fragment, since the result is cast to
    // this type.
    return (HistoryListFragmentBinding)bind(component, view, R.layout.history_list_fragment);
  }
}
