/*
 * Describes the binding for the common_web_view screen: a URL EditText with a go button, a
 * network-tips banner, a ProgressBar, an NVTitleBar and an NvWebView, all exposed as final fields.
 * It also holds a bindable CommonWebViewModel. Setting the model is abstract, and
 * CommonWebViewBindingImpl supplies the code that reacts to it. The static factories inflate
 * common_web_view, or wrap an existing view of it, through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NetworkTipsView;
import com.renviza.jsbridge.NvWebView;

public abstract class CommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnGo;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final NetworkTipsView networkTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvWebView webView;

  /**
   * Holds the model most recently passed to setModel; subclasses write it and then schedule a
   * rebind, so readers may see null before any model is set.
   */
  @Bindable
  protected CommonWebViewModel mModel;

  protected CommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnGo, EditText editUrl, NetworkTipsView networkTips,
      ProgressBar progressBar, NVTitleBar titleBar, NvWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.editUrl = editUrl;
    this.networkTips = networkTips;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  /**
   * Implementations are expected to store the model in mModel and mark the bindings dirty so the
   * view updates on the next rebind.
   */
  public abstract void setModel(@Nullable CommonWebViewModel model);

  @Nullable
  public CommonWebViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation runs through ViewDataBinding so the returned object is the concrete binding for
    // common_web_view, with its views already located.
    return ViewDataBinding.<CommonWebViewBinding>inflateInternal(inflater, R.layout.common_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonWebViewBinding>inflateInternal(inflater, R.layout.common_web_view, null, false, component);
  }

  public static CommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from common_web_view for the cast to hold.
    return (CommonWebViewBinding)bind(component, view, R.layout.common_web_view);
  }
}
