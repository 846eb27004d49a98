/*
 * Declares the typed binding for the socket countdown screen: it exposes the action container,
 * progress ring, status text and title bar as final references and holds the bound
 * SocketCountDownModel. Callers get an instance from inflate, which builds the view tree from
 * R.layout.activity_socket_countdown, or from bind, which wraps a view already inflated from that
 * layout. Both go through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed in. setModel is abstract, so the concrete binding decides how the model reaches the
 * views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownModel;
import com.melsatra.mynetvue4.view.NVTitleBar2;

public abstract class ActivitySocketCountdownBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final NVTitleBar2 titleBar;

  /**
   * getModel returns this value as last stored; it is null until a model is assigned.
   */
  @Bindable
  protected SocketCountDownModel mModel;

  /**
   * _localFieldCount is how many observables the subclass tracks; the four views are the ones the
   * subclass pulls from its mapped view array.
   */
  protected ActivitySocketCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, ProgressRingView progressRingView, TextView statusText,
      NVTitleBar2 titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.progressRingView = progressRingView;
    this.statusText = statusText;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable SocketCountDownModel model);

  @Nullable
  public SocketCountDownModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySocketCountdownBinding>inflateInternal(inflater, R.layout.activity_socket_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySocketCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivitySocketCountdownBinding>inflateInternal(inflater, R.layout.activity_socket_countdown, null, false, component);
  }

  public static ActivitySocketCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocketCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_socket_countdown, because
    // ViewDataBinding resolves the binding class from that layout id.
    return (ActivitySocketCountdownBinding)bind(component, view, R.layout.activity_socket_countdown);
  }
}
