/*
 * Describes a row binding for view_checkable_item, with an icon, a title and a check box exposed
 * as fields, plus one bindable flag, dialogStyleEnabled. The flag is stored here, but only the
 * implementation's setter marks it dirty and triggers a rebind, so callers must go through
 * setDialogStyleEnabled, not the field. The inflate and bind overloads resolve the layout through
 * inflateInternal or bind with R.layout.view_checkable_item. The overloads without a component
 * supply DataBindingUtil's default.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for view_checkable_item: an icon, a title and a check box in one row.
 */
public abstract class ViewCheckableItemBinding extends ViewDataBinding {
  /**
   * Comes from mapping slot 3; its checked state is not bound here and is left to the caller.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkbox;

  /**
   * Comes from mapping slot 1; no image is bound by this layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  /**
   * Comes from mapping slot 2; its text is set from outside.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * Defaults to false, which the implementation renders as a white row background until the setter
   * changes it.
   */
  @Bindable
  protected boolean mDialogStyleEnabled;

  /**
   * Parameters arrive in checkbox, icon, title order, which differs from their slot numbers 3, 1,
   * 2.
   */
  protected ViewCheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatCheckBox checkbox,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations must store the value and request a rebind; writing the field alone changes no
   * view.
   */
  public abstract void setDialogStyleEnabled(boolean DialogStyleEnabled);

  /**
   * Returns the last value given to the setter, or false if it was never called.
   */
  public boolean getDialogStyleEnabled() {
    return mDialogStyleEnabled;
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates as the deprecated overload does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters.
    return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without parent layout parameters.
    return ViewDataBinding.<ViewCheckableItemBinding>inflateInternal(inflater, R.layout.view_checkable_item, null, false, component);
  }

  public static ViewCheckableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_checkable_item layout, or the cast fails.
    return (ViewCheckableItemBinding)bind(component, view, R.layout.view_checkable_item);
  }
}
