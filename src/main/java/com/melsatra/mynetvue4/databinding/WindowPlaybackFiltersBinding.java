/*
 * Abstract binding for the playback filters window. It exposes the window's two radio panels and
 * its title bar and holds a FiltersWindowModel. Every inflate and bind factory resolves to
 * R.layout.window_playback_filters, and the overloads without a component pass DataBindingUtil's
 * default component. A subclass supplies setModel and stores the model that getModel returns.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.radio.NvRadioButtonPanel;
import com.melsatra.android.window.NvWindowTitleBar;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindowModel;

public abstract class WindowPlaybackFiltersBinding extends ViewDataBinding {
  @NonNull
  public final NvRadioButtonPanel timePanel;

  @NonNull
  public final NvWindowTitleBar titleBar;

  @NonNull
  public final NvRadioButtonPanel typePanel;

  /**
   * This field is written only by the subclass's setModel, which also schedules the rebind that
   * pushes the model into the views.
   */
  @Bindable
  protected FiltersWindowModel mModel;

  protected WindowPlaybackFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvRadioButtonPanel timePanel, NvWindowTitleBar titleBar, NvRadioButtonPanel typePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timePanel = timePanel;
    this.titleBar = titleBar;
    this.typePanel = typePanel;
  }

  /**
   * Implementations must store the model in mModel and request a rebind; a null model is permitted
   * by the annotation.
   */
  public abstract void setModel(@Nullable FiltersWindowModel model);

  @Nullable
  public FiltersWindowModel getModel() {
    return mModel;
  }

  @NonNull
  public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so a custom
    // DataBindingComponent set through DataBindingUtil also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowPlaybackFiltersBinding>inflateInternal(inflater, R.layout.window_playback_filters, root, attachToRoot, component);
  }

  @NonNull
  public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowPlaybackFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the returned root has no
    // layout params from a container until the caller adds it.
    return ViewDataBinding.<WindowPlaybackFiltersBinding>inflateInternal(inflater, R.layout.window_playback_filters, null, false, component);
  }

  public static WindowPlaybackFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowPlaybackFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated window_playback_filters layout; the result is cast
    // to this type.
    return (WindowPlaybackFiltersBinding)bind(component, view, R.layout.window_playback_filters);
  }
}
