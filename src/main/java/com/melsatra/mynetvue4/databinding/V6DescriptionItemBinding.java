/*
 * Gives typed access to the single text view of the v6_description_item layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.v6_description_item; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Abstract, so a subclass must look up the text view in the inflated layout and hand it to the
 * constructor.
 */
public abstract class V6DescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDescription;

  protected V6DescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
  }

  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means nothing is attached and no parent layout params are applied to the
    // inflated root.
    return ViewDataBinding.<V6DescriptionItemBinding>inflateInternal(inflater, R.layout.v6_description_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6DescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<V6DescriptionItemBinding>inflateInternal(inflater, R.layout.v6_description_item, null, false, component);
  }

  public static V6DescriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6DescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for a view that is already inflated.
    return (V6DescriptionItemBinding)bind(component, view, R.layout.v6_description_item);
  }
}
