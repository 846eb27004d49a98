/*
 * Gives typed access to the view_pay_list_item layout, which holds a brand ImageView and a name
 * TextView and has no bindable variables. Instances come from the static inflate methods or from
 * bind on an existing view. All of these pass that layout id to the data binding library, which
 * builds the concrete binding and hands the two views to the constructor.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewPayListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brand;

  @NonNull
  public final TextView name;

  /**
   * Both views are stored once in final fields, so the binding refers to the same views for its
   * whole life.
   */
  protected ViewPayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brand, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.name = name;
  }

  @NonNull
  public static ViewPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewPayListItemBinding>inflateInternal(inflater, R.layout.view_pay_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPayListItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent view and leaves the returned root unattached for the caller to
    // place.
    return ViewDataBinding.<ViewPayListItemBinding>inflateInternal(inflater, R.layout.view_pay_list_item, null, false, component);
  }

  public static ViewPayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayListItemBinding bind(@NonNull View view, Object component) {
    return (ViewPayListItemBinding)bind(component, view, R.layout.view_pay_list_item);
  }
}
