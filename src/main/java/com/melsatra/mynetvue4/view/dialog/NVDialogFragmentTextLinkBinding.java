/*
 * Abstract binding for a text-and-link dialog layout taken from the com.melsatra.android.view
 * resources, not this package's. The three text views are passed once to the protected constructor
 * and kept in final fields, one for each view in the layout. The static inflate and bind overloads
 * all resolve to ViewDataBinding with R.layout.dialog_text_link. Those without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), and those with one are deprecated.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for dialog_text_link: a title, a message and an underlined link below it, shown inside an NVDialogFragment.
 */
public abstract class NVDialogFragmentTextLinkBinding extends ViewDataBinding {
  /**
   * The message text; the Impl fills it from the content id.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView content;

  /**
   * The title text; the Impl fills it from the content_title id.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView contentTitle;

  /**
   * The link text below the message; the Impl fills it from the text_link id.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLink;

  protected NVDialogFragmentTextLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView content,
      androidx.appcompat.widget.AppCompatTextView contentTitle,
      androidx.appcompat.widget.AppCompatTextView textLink) {
    // _localFieldCount tells the base how many observable fields to track; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentTitle = contentTitle;
    this.textLink = textLink;
  }

  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the new view, and attachToRoot then decides
    // whether the view is added to root.
    return ViewDataBinding.<NVDialogFragmentTextLinkBinding>inflateInternal(inflater, R.layout.dialog_text_link, root, attachToRoot, component);
  }

  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVDialogFragmentTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned view has no parent and no container
    // layout params.
    return ViewDataBinding.<NVDialogFragmentTextLinkBinding>inflateInternal(inflater, R.layout.dialog_text_link, null, false, component);
  }

  public static NVDialogFragmentTextLinkBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NVDialogFragmentTextLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_text_link layout, or the cast fails.
    return (NVDialogFragmentTextLinkBinding)bind(component, view, R.layout.dialog_text_link);
  }
}
