/*
 * Wraps the view_bubble_view layout and exposes its AppCompatTextView as bubbleText. Callers use
 * one of the inflate overloads to create the view tree, or bind on an existing root. The overloads
 * that lack a component fall back to DataBindingUtil's default, so every path reaches one
 * inflateInternal or bind call with R.layout.view_bubble_view. There are no bindable variables;
 * code outside sets the text through the field.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for view_bubble_view, a text in a speech bubble.
 */
public abstract class ViewBubbleViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view whose id is bubble_text; it stays non-null for the
   * life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView bubbleText;

  /**
   * The text view arrives already cast by the implementation, which finds it in mapping slot 1.
   */
  protected ViewBubbleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView bubbleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleText = bubbleText;
  }

  @NonNull
  public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, then follows the same path as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a supplied root only lends layout parameters to the inflated view.
    return ViewDataBinding.<ViewBubbleViewBinding>inflateInternal(inflater, R.layout.view_bubble_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new view without parent layout parameters.
    return ViewDataBinding.<ViewBubbleViewBinding>inflateInternal(inflater, R.layout.view_bubble_view, null, false, component);
  }

  public static ViewBubbleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBubbleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_bubble_view layout, or the cast fails.
    return (ViewBubbleViewBinding)bind(component, view, R.layout.view_bubble_view);
  }
}
