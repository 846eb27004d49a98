/*
 * Exposes the activity_test layout as typed fields (two AppCompatButton, two NVStateButton and a
 * RecyclerView) plus a bindable TestActivity.Model slot. A subclass writes the model through the
 * abstract setModel, and getModel returns whatever was last stored. All inflate and bind overloads
 * resolve R.layout.activity_test through ViewDataBinding, the shorter ones supplying
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.TestActivity.Model;

/**
 * Binding for the activity_test layout: the add, remove, toggle and buy buttons and the list,
 * with a TestActivity.Model whose enabled flag drives the buy button.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton add;

  @NonNull
  public final NVStateButton btnBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton remove;

  @NonNull
  public final NVStateButton toggler;

  /**
   * Null until setModel stores a model, so callers of getModel must handle null.
   */
  @Bindable
  protected Model mModel;

  /**
   * Views arrive in alphabetical field order (add, btnBuy, recyclerView, remove, toggler), and a
   * subclass must pass them in that order.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton add,
      NVStateButton btnBuy,
      RecyclerView recyclerView,
      AppCompatButton remove,
      NVStateButton toggler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.btnBuy = btnBuy;
    this.recyclerView = recyclerView;
    this.remove = remove;
    this.toggler = toggler;
  }

  public abstract void setModel(@Nullable Model Model);

  @Nullable
  public Model getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_test; the library result is cast to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
