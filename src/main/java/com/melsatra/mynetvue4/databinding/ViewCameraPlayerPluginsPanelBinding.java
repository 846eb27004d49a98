/*
 * Binds the camera player plugins panel layout and exposes its root, page indicator strip and
 * pager. Two boolean variables, one for forbidding swipes and one for indicator visibility, are
 * held here and read by the subclass when it updates the views. Every static factory resolves to
 * view_camera_player_plugins_panel through inflateInternal or the base bind. The overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

import com.melsatra.android.view.NavigationTabStrip;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public abstract class ViewCameraPlayerPluginsPanelBinding extends ViewDataBinding {
  @NonNull
  public final MediaRelativeLayout cameraPlayerBottomBarRoot;

  @NonNull
  public final NavigationTabStrip pageIndicatorView;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * Both variables default to false until their setter runs, so the indicator starts hidden and
   * swiping starts allowed.
   */
  @Bindable
  protected boolean mForbiddenSwipe;

  @Bindable
  protected boolean mIsIndicatorVisible;

  protected ViewCameraPlayerPluginsPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediaRelativeLayout cameraPlayerBottomBarRoot,
      NavigationTabStrip pageIndicatorView, PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPlayerBottomBarRoot = cameraPlayerBottomBarRoot;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value and request a rebind so that the pager receives it.
   */
  public abstract void setForbiddenSwipe(boolean forbiddenSwipe);

  public boolean getForbiddenSwipe() {
    return mForbiddenSwipe;
  }

  /**
   * Implementations must store the value and request a rebind so that the indicator's visibility
   * follows it.
   */
  public abstract void setIsIndicatorVisible(boolean isIndicatorVisible);

  public boolean getIsIndicatorVisible() {
    return mIsIndicatorVisible;
  }

  @NonNull
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the panel layout and returns its binding, using the caller's component.
    return ViewDataBinding.<ViewCameraPlayerPluginsPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_plugins_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCameraPlayerPluginsPanelBinding>inflateInternal(inflater, R.layout.view_camera_player_plugins_panel, null, false, component);
  }

  public static ViewCameraPlayerPluginsPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerPluginsPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the panel layout, because the result is cast to this type.
    return (ViewCameraPlayerPluginsPanelBinding)bind(component, view, R.layout.view_camera_player_plugins_panel);
  }
}
