/*
 * Gives typed access to the icon and two text views of the v6_view_clickable_item layout, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and
 * forward to the deprecated ones, which hand the layout id to the ViewDataBinding helpers. No
 * variable or model is declared, so callers only read the three view fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewClickableItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemValue;

  /**
   * Protected because the class is abstract; a concrete binding finds the three views and passes
   * them in here, and _localFieldCount sizes the base class's table of observed fields.
   */
  protected V6ViewClickableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemIcon, AppCompatTextView itemText,
      AppCompatTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemValue = itemValue;
  }

  @NonNull
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the
    // returned root is not yet added to it.
    return ViewDataBinding.<V6ViewClickableItemBinding>inflateInternal(inflater, R.layout.v6_view_clickable_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<V6ViewClickableItemBinding>inflateInternal(inflater, R.layout.v6_view_clickable_item, null, false, component);
  }

  public static V6ViewClickableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static V6ViewClickableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from v6_view_clickable_item; the base bind looks up
    // the binding for that layout id.
    return (V6ViewClickableItemBinding)bind(component, view, R.layout.v6_view_clickable_item);
  }
}
