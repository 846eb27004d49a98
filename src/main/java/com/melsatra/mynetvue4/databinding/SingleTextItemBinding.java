/*
 * Holds a typed reference to the NVTextView of the single_text_item layout and offers static ways
 * to create it. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads inflate R.layout.single_text_item through
 * ViewDataBinding.inflateInternal, or attach to an existing view of that layout. The class has no
 * bindable variables, so callers set the text on textView directly.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class SingleTextItemBinding extends ViewDataBinding {
  @NonNull
  public final NVTextView textView;

  /**
   * The implementing class passes the layout's root view here as textView, with 0 observed fields.
   */
  protected SingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the text view is added to root; with false, root only supplies the
    // layout params.
    return ViewDataBinding.<SingleTextItemBinding>inflateInternal(inflater, R.layout.single_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static SingleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached text view that has no layout params
    // from a parent.
    return ViewDataBinding.<SingleTextItemBinding>inflateInternal(inflater, R.layout.single_text_item, null, false, component);
  }

  @NonNull
  public static SingleTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @Nullable
  public static SingleTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from single_text_item; the result is
    // marked @Nullable.
    return (SingleTextItemBinding)bind(component, view, R.layout.single_text_item);
  }
}
