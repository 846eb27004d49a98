/*
 * Gives typed access to four views of the v6_view_avatar_item layout: an arrow image, a
 * change-avatar container, a circular avatar image and a label. It has no bindable variables, so
 * callers fill these views themselves. Static factories inflate the layout or bind to an existing
 * view of it, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

/**
 * Abstract; a subclass must find all four views and pass them to the constructor in the order
 * arrow, changeAvatar, icon, itemText.
 */
public abstract class V6ViewAvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrow;

  /**
   * In V6ViewAvatarItemBindingImpl, changeAvatar is the root of the layout, at binding index 0.
   */
  @NonNull
  public final ConstraintLayout changeAvatar;

  /**
   * A CircleImageView from this app's view package, set by callers because no expression fills it.
   */
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final AppCompatTextView itemText;

  protected V6ViewAvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrow, ConstraintLayout changeAvatar, CircleImageView icon,
      AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.changeAvatar = changeAvatar;
    this.icon = icon;
    this.itemText = itemText;
  }

  @NonNull
  public static V6ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means nothing is attached and no parent layout params are applied.
    return ViewDataBinding.<V6ViewAvatarItemBinding>inflateInternal(inflater, R.layout.v6_view_avatar_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches; the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<V6ViewAvatarItemBinding>inflateInternal(inflater, R.layout.v6_view_avatar_item, null, false, component);
  }

  public static V6ViewAvatarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAvatarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from v6_view_avatar_item, since that layout id picks the binding
    // built for it.
    return (V6ViewAvatarItemBinding)bind(component, view, R.layout.v6_view_avatar_item);
  }
}
