/*
 * Typed handle for the activity_simple_player_fullscreen layout. It exposes no views and no
 * variables, so its only use is to inflate that layout or wrap an existing root. Each overload
 * without a component passes DataBindingUtil's default component, and all of them resolve
 * R.layout.activity_simple_player_fullscreen.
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

public abstract class ActivitySimplePlayerFullscreenBinding extends ViewDataBinding {
  /**
   * Forwards only the local field count, because this layout contributes no typed view fields.
   */
  protected ActivitySimplePlayerFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the new view is added to root. When it is false, root is used only
   * for layout params.
   */
  @NonNull
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimplePlayerFullscreenBinding>inflateInternal(inflater, R.layout.activity_simple_player_fullscreen, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so it returns an unattached view that the caller must place.
   */
  @NonNull
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimplePlayerFullscreenBinding>inflateInternal(inflater, R.layout.activity_simple_player_fullscreen, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout.
   */
  public static ActivitySimplePlayerFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimplePlayerFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySimplePlayerFullscreenBinding)bind(component, view, R.layout.activity_simple_player_fullscreen);
  }
}
