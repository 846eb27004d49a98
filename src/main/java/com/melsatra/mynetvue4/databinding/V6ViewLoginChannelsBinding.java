/*
 * Declares the views of the v6_view_login_channels layout that callers touch (the change-channel
 * and login-with-password labels, the send-code button and the target input) and holds the
 * SelectChannelModel the layout is bound to. setModel is abstract: the concrete binding stores the
 * model in mModel and schedules a rebind, while getModel just returns that field. The static
 * inflate and bind factories mirror each other, with the default-component overloads forwarding to
 * the deprecated ones that pass the layout id to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel;

public abstract class V6ViewLoginChannelsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnChangeChannel;

  @NonNull
  public final AppCompatTextView btnLoginWithPassword;

  @NonNull
  public final NVStateButton btnSendCode;

  @NonNull
  public final AppCompatEditText editTarget;

  @Bindable
  protected SelectChannelModel mModel;

  protected V6ViewLoginChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnChangeChannel, AppCompatTextView btnLoginWithPassword,
      NVStateButton btnSendCode, AppCompatEditText editTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeChannel = btnChangeChannel;
    this.btnLoginWithPassword = btnLoginWithPassword;
    this.btnSendCode = btnSendCode;
    this.editTarget = editTarget;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind; a null model
   * leaves the views at their default values.
   */
  public abstract void setModel(@Nullable SelectChannelModel model);

  @Nullable
  public SelectChannelModel getModel() {
    return mModel;
  }

  @NonNull
  public static V6ViewLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the view is
    // not added to it.
    return ViewDataBinding.<V6ViewLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_view_login_channels, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewLoginChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ViewLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_view_login_channels, null, false, component);
  }

  public static V6ViewLoginChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static V6ViewLoginChannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from v6_view_login_channels.
    return (V6ViewLoginChannelsBinding)bind(component, view, R.layout.v6_view_login_channels);
  }
}
