/*
 * Abstract binding for the activity_faq layout that exposes its web view. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_faq. The overloads without a component
 * argument pass DataBindingUtil's default component; the deprecated ones take it explicitly.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binding for the activity_faq layout: the web view that shows the FAQ page.
 */
public abstract class FAQActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass the web view found in the inflated layout; it is stored once and never
   * changes.
   */
  protected FAQActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FAQActivityBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is neither attached nor given parent layout parameters, so the
    // caller must add it to a view group itself.
    return ViewDataBinding.<FAQActivityBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_faq rather than inflating a new one.
   */
  public static FAQActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FAQActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FAQActivityBinding)bind(component, view, R.layout.activity_faq);
  }
}
