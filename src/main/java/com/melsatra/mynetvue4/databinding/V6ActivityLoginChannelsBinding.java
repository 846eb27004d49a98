/*
 * Exposes the login-channels screen's views (a logo, two image buttons, the channel list and a
 * terms text) as typed fields, and builds instances from the v6_activity_login_channels layout. No
 * model variable is declared, so the class only holds view references. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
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
import com.melsatra.mynetvue4.ui.v6.view.LoginChannelsView;

public abstract class V6ActivityLoginChannelsBinding extends ViewDataBinding {
  
    @NonNull
  public final AppCompatImageView btnLoginViaApple;

    @NonNull
  public final AppCompatImageView btnLoginViaWechat;

    @NonNull
  public final AppCompatImageView imgLogo;

    @NonNull
  public final LoginChannelsView loginChannels;

    @NonNull
  public final AppCompatTextView txtTerms;

  /**
   * Called by a concrete subclass; each view argument is stored as given, and _localFieldCount
   * tells the base class how many observables that subclass may register.
   */
  protected V6ActivityLoginChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView btnLoginViaApple
    , AppCompatImageView btnLoginViaWechat
    , AppCompatImageView imgLogo
    , LoginChannelsView loginChannels
    , AppCompatTextView txtTerms
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginViaApple = btnLoginViaApple;
    this.btnLoginViaWechat = btnLoginViaWechat;
    this.imgLogo = imgLogo;
    this.loginChannels = loginChannels;
    this.txtTerms = txtTerms;
  }



  
  
  
  
  
  @NonNull
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_activity_login_channels, root, attachToRoot, component);
  }
  
  @NonNull
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the returned root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<V6ActivityLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_activity_login_channels, null, false, component);
  }
  
  @NonNull
  public static V6ActivityLoginChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static V6ActivityLoginChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast assumes the view was inflated from
    // v6_activity_login_channels.
    return (V6ActivityLoginChannelsBinding)bind(component, view, R.layout.v6_activity_login_channels);
  }
}
