/*
 * Declares the typed handle for the common select list dialog layout. It exposes a title view and
 * the linear layout that holds the rows. Factories either inflate the layout or wrap an existing
 * view, and each returns the binding the data binding runtime makes for this layout id. The
 * overloads without a component supply the default component and defer to the deprecated
 * overloads.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the view_dialog_common_select_list layout: the title and the row
 * container.
 */
public abstract class ViewDialogCommonSelectListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Both views arrive already cast by the subclass and are kept final, so callers never look them
   * up by id.
   */
  protected ViewDialogCommonSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTitle,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.contentView = contentView;
  }

  @NonNull
  public static ViewDialogCommonSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogCommonSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogCommonSelectListBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogCommonSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogCommonSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the dialog content detached, with no parent layout
    // parameters, so the caller must attach it.
    return ViewDataBinding.<ViewDialogCommonSelectListBinding>inflateInternal(inflater, R.layout.view_dialog_common_select_list, null, false, component);
  }

  /**
   * Reuses a view already inflated from the layout instead of inflating another.
   */
  public static ViewDialogCommonSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogCommonSelectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view from view_dialog_common_select_list, because the runtime
    // chooses the binding class by that layout id.
    return (ViewDialogCommonSelectListBinding)bind(component, view, R.layout.view_dialog_common_select_list);
  }
}
