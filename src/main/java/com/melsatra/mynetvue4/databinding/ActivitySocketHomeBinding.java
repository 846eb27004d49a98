/*
 * Declares the typed binding for the socket home screen. It exposes six view references: the
 * countdown and timer containers, main image, progress ring, status text and title bar. It also
 * holds the bound SocketHomeModel. inflate builds the view tree from
 * R.layout.activity_socket_home, and bind wraps a view already inflated from it. The forms without
 * a component argument pass DataBindingUtil's default component. setModel is abstract, so the
 * concrete binding decides how the model reaches the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.SocketHomeModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;

public abstract class ActivitySocketHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countdown;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * getModel returns this value as last stored; it is null until a model is assigned.
   */
  @Bindable
  protected SocketHomeModel mModel;

  /**
   * The view arguments must arrive in this order from the subclass; _localFieldCount tells
   * ViewDataBinding how many observables the subclass will register.
   */
  protected ActivitySocketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countdown, ImageView mainImage, ProgressRingView progressRingView,
      TextView statusText, LinearLayout timer, NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.mainImage = mainImage;
    this.progressRingView = progressRingView;
    this.statusText = statusText;
    this.timer = timer;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable SocketHomeModel model);

  @Nullable
  public SocketHomeModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocketHomeBinding>inflateInternal(inflater, R.layout.activity_socket_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach
    // itself.
    return ViewDataBinding.<ActivitySocketHomeBinding>inflateInternal(inflater, R.layout.activity_socket_home, null, false, component);
  }

  public static ActivitySocketHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocketHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding resolves for activity_socket_home, so the view must come from
    // that layout.
    return (ActivitySocketHomeBinding)bind(component, view, R.layout.activity_socket_home);
  }
}
