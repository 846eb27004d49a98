/*
 * Holds the title bar and web view of the advertise screen layout, and offers static factories
 * that inflate that layout or bind an existing view to it. It declares no model variable. The
 * overloads without a component pass DataBindingUtil's default component, which may be null, and
 * forward to inflateInternal or bind with the layout id. A concrete subclass supplies both view
 * references through the constructor.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.renviza.jsbridge.NvWebView;

public abstract class ActivityAdvertiseBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvWebView webView;

  /**
   * _localFieldCount is 0 in the advertise implementation, because that layout registers no
   * observables.
   */
  protected ActivityAdvertiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTitleBar titleBar, NvWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_advertise, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent only supplies layout params unless attachToParent is true, in which case the inflated
    // root is also added to it.
    return ViewDataBinding.<ActivityAdvertiseBinding>inflateInternal(inflater, R.layout.activity_advertise, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_advertise, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root takes no layout params from a container and stays detached.
    return ViewDataBinding.<ActivityAdvertiseBinding>inflateInternal(inflater, R.layout.activity_advertise, null, false, component);
  }

  public static ActivityAdvertiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAdvertiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from the advertise layout.
    return (ActivityAdvertiseBinding)bind(component, view, R.layout.activity_advertise);
  }
}
