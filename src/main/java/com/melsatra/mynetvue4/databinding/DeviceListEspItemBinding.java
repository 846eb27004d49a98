/*
 * Declares the binding for the device_list_esp_item layout: nine public view fields supplied by a
 * subclass constructor, plus the bindable item and presenter variables whose setters are left
 * abstract. All inflate and bind variants end in ViewDataBinding.inflateInternal or bind with
 * R.layout.device_list_esp_item. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ShadowedRelativeLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter;
import com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem;

public abstract class DeviceListEspItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final DeviceListItemControlBar controlBar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView deviceType;

  @NonNull
  public final AppCompatImageView fgImage;

  @NonNull
  public final AppCompatTextView from;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ShadowedRelativeLayout mainTitleLayout;

  @NonNull
  public final LinearLayoutCompat namePanel;

  /**
   * The item last given to setItem; the implementation reads it on every rebind and again when the
   * title area is tapped.
   */
  @Bindable
  protected RenviZaHomeItem mItem;

  /**
   * Presenter that receives taps on the list item; while it is null, the implementation ignores
   * taps.
   */
  @Bindable
  protected DeviceListPagePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass may register;
   * DeviceListEspItemBindingImpl passes 6 for the item's six observable fields.
   */
  protected DeviceListEspItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImage, DeviceListItemControlBar controlBar,
      AppCompatTextView description, AppCompatImageView deviceType, AppCompatImageView fgImage,
      AppCompatTextView from, ConstraintLayout itemRoot, ShadowedRelativeLayout mainTitleLayout,
      LinearLayoutCompat namePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.controlBar = controlBar;
    this.description = description;
    this.deviceType = deviceType;
    this.fgImage = fgImage;
    this.from = from;
    this.itemRoot = itemRoot;
    this.mainTitleLayout = mainTitleLayout;
    this.namePanel = namePanel;
  }

  /**
   * Implementations store the value in mItem and mark it dirty so the views refresh on the next
   * rebind.
   */
  public abstract void setItem(@Nullable RenviZaHomeItem item);

  @Nullable
  public RenviZaHomeItem getItem() {
    // Returns the stored reference unchanged; it is null until setItem is called.
    return mItem;
  }

  public abstract void setPresenter(@Nullable DeviceListPagePresenter presenter);

  @Nullable
  public DeviceListPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<DeviceListEspItemBinding>inflateInternal(inflater, R.layout.device_list_esp_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DeviceListEspItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<DeviceListEspItemBinding>inflateInternal(inflater, R.layout.device_list_esp_item, null, false, component);
  }

  @NonNull
  public static DeviceListEspItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DeviceListEspItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a device_list_esp_item layout, because bind looks up the
    // binding by that layout id and the result is cast to this type.
    return (DeviceListEspItemBinding)bind(component, view, R.layout.device_list_esp_item);
  }
}
