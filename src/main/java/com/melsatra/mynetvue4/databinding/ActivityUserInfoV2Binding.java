/*
 * Declares the binding type for the activity_user_info_v2 layout. An AvatarItemView, four
 * ClickableItem rows and an NVTitleBar are exposed as public final fields, assigned once from
 * whatever the implementing class passes to the constructor. The bound
 * UserInfoV2Activity.UserInfoV2Model sits in the bindable mModel field, and setModel is abstract,
 * so storing it and refreshing views happen in the implementing class. The inflate and bind
 * helpers all resolve R.layout.activity_user_info_v2, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import com.melsatra.mynetvue4.ui.v6.view.ClickableItem;
import com.melsatra.mynetvue4.view.AvatarItemView;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityUserInfoV2Binding extends ViewDataBinding {
  @NonNull
  public final AvatarItemView avatarItem;

  @NonNull
  public final ClickableItem itemChangePassword;

  @NonNull
  public final ClickableItem itemNickName;

  @NonNull
  public final ClickableItem itemOauth;

  @NonNull
  public final ClickableItem itemPayment;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * This holds the model last passed to setModel; it is null before the first call, and getModel
   * returns it as is.
   */
  @Bindable
  protected UserInfoV2Activity.UserInfoV2Model mModel;

  /**
   * _localFieldCount is the number of observable slots the implementing class watches; the views
   * arrive already located and are only stored here.
   */
  protected ActivityUserInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarItemView avatarItem, ClickableItem itemChangePassword, ClickableItem itemNickName,
      ClickableItem itemOauth, ClickableItem itemPayment, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarItem = avatarItem;
    this.itemChangePassword = itemChangePassword;
    this.itemNickName = itemNickName;
    this.itemOauth = itemOauth;
    this.itemPayment = itemPayment;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable UserInfoV2Activity.UserInfoV2Model model);

  @Nullable
  public UserInfoV2Activity.UserInfoV2Model getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_user_info_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated root view is returned unattached.
    return ViewDataBinding.<ActivityUserInfoV2Binding>inflateInternal(inflater, R.layout.activity_user_info_v2, null, false, component);
  }

  public static ActivityUserInfoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoV2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, so the view passed in should be
    // from activity_user_info_v2.
    return (ActivityUserInfoV2Binding)bind(component, view, R.layout.activity_user_info_v2);
  }
}
