/*
 * Declares the typed binding for the recent-record layout. It exposes the jump button and link
 * views and holds the model and starter variables that a concrete subclass binds. The static
 * inflate overloads all load view_camera_player_recent_record, either under a parent or
 * standalone, and bind wraps a view already inflated from that layout. Overloads without a
 * component pass DataBindingUtil's default component. The deprecated overloads accept an explicit
 * one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter;

public abstract class ViewCameraPlayerRecentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnJump;

  @NonNull
  public final AppCompatTextView link;

  /**
   * Written only through the subclass setModel, which also marks the model dirty. Assigning the
   * field directly would not trigger a rebind.
   */
  @Bindable
  protected RecentRecordModel mModel;

  @Bindable
  protected RecentRecordStarter mStarter;

  protected ViewCameraPlayerRecentRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnJump, AppCompatTextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJump = btnJump;
    this.link = link;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind, so views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setModel(@Nullable RecentRecordModel model);

  @Nullable
  public RecentRecordModel getModel() {
    return mModel;
  }

  public abstract void setStarter(@Nullable RecentRecordStarter starter);

  @Nullable
  public RecentRecordStarter getStarter() {
    return mStarter;
  }

  @NonNull
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout params but the inflated
    // view is not added to it.
    return ViewDataBinding.<ViewCameraPlayerRecentRecordBinding>inflateInternal(inflater, R.layout.view_camera_player_recent_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the XML root are not applied to the returned view.
    return ViewDataBinding.<ViewCameraPlayerRecentRecordBinding>inflateInternal(inflater, R.layout.view_camera_player_recent_record, null, false, component);
  }

  /**
   * The view must have been inflated from view_camera_player_recent_record, because the result is
   * cast to this binding type.
   */
  public static ViewCameraPlayerRecentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraPlayerRecentRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCameraPlayerRecentRecordBinding)bind(component, view, R.layout.view_camera_player_recent_record);
  }
}
