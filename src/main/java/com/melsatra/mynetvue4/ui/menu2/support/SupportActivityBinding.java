/*
 * Abstract binding for activity_menu_support that exposes the title bar and four TextView entries
 * as final fields. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_menu_support. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding for the activity_menu_support layout: the title bar and the four support
 * entries (call us, live chat, FAQ, return and replace).
 */
public abstract class SupportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView callUs;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView liveChat;

  @NonNull
  public final TextView returnAndReplace;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The parameters follow the alphabetical order of the field names, not the slot order
   * SupportActivityBindingImpl uses. A subclass must pass callUs, faq, liveChat, returnAndReplace
   * and titleBar in that sequence. Swapping two TextViews would still compile but would wire the
   * wrong entry.
   */
  protected SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callUs,
      TextView faq,
      TextView liveChat,
      TextView returnAndReplace,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUs = callUs;
    this.faq = faq;
    this.liveChat = liveChat;
    this.returnAndReplace = returnAndReplace;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, the view only takes root's layout
    // parameters, and the caller must add it.
    return ViewDataBinding.<SupportActivityBinding>inflateInternal(inflater, R.layout.activity_menu_support, root, attachToRoot, component);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SupportActivityBinding>inflateInternal(inflater, R.layout.activity_menu_support, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_menu_support rather than inflating a new one.
   */
  public static SupportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportActivityBinding)bind(component, view, R.layout.activity_menu_support);
  }
}
