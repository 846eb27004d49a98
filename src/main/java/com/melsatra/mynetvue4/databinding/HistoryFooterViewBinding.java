/*
 * Declares the binding for the history_footer_view layout: a status TextView plus one bindable
 * adapter variable. The subclass stores the adapter and refreshes the view. Each inflate and bind
 * overload ends in ViewDataBinding's helpers with this layout id; the shorter overloads pass
 * DataBindingUtil's default component.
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
import com.melsatra.mynetvue4.ui.history.HistoryListAdapter;

public abstract class HistoryFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @Bindable
  protected HistoryListAdapter mAdapter;

  protected HistoryFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  /**
   * The implementation must store the adapter, mark it dirty and request a rebind so the status
   * text follows it.
   */
  public abstract void setAdapter(@Nullable HistoryListAdapter adapter);

  @Nullable
  public HistoryListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HistoryFooterViewBinding>inflateInternal(inflater, R.layout.history_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters from the XML are not applied
    // until a caller adds it somewhere.
    return ViewDataBinding.<HistoryFooterViewBinding>inflateInternal(inflater, R.layout.history_footer_view, null, false, component);
  }

  public static HistoryFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from history_footer_view, since the result is cast to this
    // type.
    return (HistoryFooterViewBinding)bind(component, view, R.layout.history_footer_view);
  }
}
