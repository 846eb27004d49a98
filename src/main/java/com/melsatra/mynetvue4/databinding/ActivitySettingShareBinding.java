/*
 * Declares the typed handle for the activity_setting_share layout. It exposes the title bar,
 * pull-to-refresh layout and editable list as final fields, and holds the share-device model and
 * presenter that the bindings read. Static inflate and bind methods create or wrap a view for
 * R.layout.activity_setting_share. The concrete subclass implements setModel and setPresenter,
 * which store into mModel and mPresenter and schedule a rebind.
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

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceModel;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDevicePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class ActivitySettingShareBinding extends ViewDataBinding {
  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Holds the last value passed to setModel, and getModel returns it as is, so it is null until
   * set. The subclass reads it when bindings run.
   */
  @Bindable
  protected ShareDeviceModel mModel;

  /**
   * Holds the last value passed to setPresenter. The subclass reads it only when the title bar's
   * right button is tapped, so it may still be null at that moment.
   */
  @Bindable
  protected ShareDevicePresenter mPresenter;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass may register with the parent.
   */
  protected ActivitySettingShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditableListView editableListView, NvPtrFrameLayout ptrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableListView = editableListView;
    this.ptrLayout = ptrLayout;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable ShareDeviceModel model);

  @Nullable
  public ShareDeviceModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ShareDevicePresenter presenter);

  @Nullable
  public ShareDevicePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * for the inflated view.
   */
  @NonNull
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingShareBinding>inflateInternal(inflater, R.layout.activity_setting_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingShareBinding>inflateInternal(inflater, R.layout.activity_setting_share, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_setting_share instead of inflating a new one.
   */
  public static ActivitySettingShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingShareBinding)bind(component, view, R.layout.activity_setting_share);
  }
}
