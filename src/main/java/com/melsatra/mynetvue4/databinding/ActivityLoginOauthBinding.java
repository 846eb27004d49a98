/*
 * Binds the OAuth login screen layout. It holds final references to the agreement row, the centre
 * image, the login button and the title bar, plus two bindable variables, platform and presenter,
 * which a concrete subclass stores when their setters run. Every static inflate and bind overload
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_login_oauth. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.client.packet.rest.business.enums.OAUTH_PLATFORM;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthPresenter;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityLoginOauthBinding extends ViewDataBinding {
  public final AgreementLayout agreeLayout;

  public final ImageView centerIm;

  public final NVStateButton login;

  public final NVTitleBar titleBar;

  /**
   * Read back through getPlatform. It is null until the subclass's setPlatform stores a value.
   */
  @Bindable
  protected OAUTH_PLATFORM mPlatform;

  /**
   * Read back through getPresenter. It is null until setPresenter runs, and the subclass's binding
   * code must cope with that null.
   */
  @Bindable
  protected LoginOAuthPresenter mPresenter;

  /**
   * The view references arrive already resolved from the subclass's mapped views. _localFieldCount
   * goes straight to the base class, which uses it to size its observable-field registrations.
   */
  protected ActivityLoginOauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementLayout agreeLayout, ImageView centerIm, NVStateButton login, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLayout = agreeLayout;
    this.centerIm = centerIm;
    this.login = login;
    this.titleBar = titleBar;
  }

  public abstract void setPlatform(OAUTH_PLATFORM platform);

  public OAUTH_PLATFORM getPlatform() {
    return mPlatform;
  }

  public abstract void setPresenter(LoginOAuthPresenter presenter);

  public LoginOAuthPresenter getPresenter() {
    return mPresenter;
  }

  public static ActivityLoginOauthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that the layout id and inflateInternal call live
    // in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOauthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginOauthBinding>inflateInternal(inflater, R.layout.activity_login_oauth, root, attachToRoot, component);
  }

  public static ActivityLoginOauthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOauthBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached anywhere
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityLoginOauthBinding>inflateInternal(inflater, R.layout.activity_login_oauth, null, false, component);
  }

  public static ActivityLoginOauthBinding bind(View view) {
    // Uses the default component, the same as the inflate overloads without a component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOauthBinding bind(View view, Object component) {
    return (ActivityLoginOauthBinding)bind(component, view, R.layout.activity_login_oauth);
  }
}
