/*
 * Declares the typed handle for the simple_list layout, exposing its list view. The static
 * factories inflate the layout or wrap an existing view built from it. The overloads without a
 * component forward, with the default component, to the deprecated overloads that ask the data
 * binding runtime for this layout id.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the simple_list layout: one list view.
 */
public abstract class SimpleListBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * listView is stored final as handed in by the subclass, already cast from the mapped slot.
   */
  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleListBinding>inflateInternal(inflater, R.layout.simple_list, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<SimpleListBinding>inflateInternal(inflater, R.layout.simple_list, null, false, component);
  }

  /**
   * Wraps a view inflated earlier, without building a new tree.
   */
  public static SimpleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from simple_list, since that id decides which binding the
    // runtime returns.
    return (SimpleListBinding)bind(component, view, R.layout.simple_list);
  }
}
