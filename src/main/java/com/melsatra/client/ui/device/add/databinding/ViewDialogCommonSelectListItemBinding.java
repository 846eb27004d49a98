/*
 * Exposes the single text view of a select-list item layout and offers factory methods that build
 * it. Each overload without a component argument passes DataBindingUtil's default binding
 * component to the overload that takes one. Those overloads either inflate the item layout through
 * inflateInternal or wrap a view that already holds it.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewDialogCommonSelectListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ViewDialogCommonSelectListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set only here, so the binding keeps the same text view for its whole
    // life.
    this.text = text;
  }

  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given. With a parent and attachToRoot false, the
    // item gets layout params from that parent but is not added to it.
    return ViewDataBinding.<ViewDialogCommonSelectListItemBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list_item, root, attachToRoot, component);
  }

  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogCommonSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated item has no layout params until a container adds it.
    return ViewDataBinding.<ViewDialogCommonSelectListItemBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list_item, null, false, component);
  }

  public static ViewDialogCommonSelectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogCommonSelectListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind creates no views; the view must already contain the select-list item layout named by
    // this layout id for the cast result to be usable.
    return (ViewDialogCommonSelectListItemBinding)bind(component, view, R.layout.view_dialog_common_select_list_item);
  }
}
