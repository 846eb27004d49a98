/*
 * Typed holder for the device_list_item layout: nine view fields taken from that layout, plus two
 * bindable variables, the home item and the page presenter, whose setters a concrete subclass
 * supplies. Callers inflate the layout, or wrap an existing view, through the static methods, and
 * then set the item and the presenter. The non-deprecated overloads fill in DataBindingUtil's
 * default component and pass on to the deprecated ones, which hand off to ViewDataBinding.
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

public abstract class DeviceListItemBinding extends ViewDataBinding {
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
   * The item this row currently shows; it may be null, and the subclass reads it directly when it
   * binds.
   */
  @Bindable
  protected RenviZaHomeItem mItem;

  /**
   * Presenter that receives the row's clicks; it may be null.
   */
  @Bindable
  protected DeviceListPagePresenter mPresenter;

  /**
   * Subclasses pass each view they already looked up from the layout, in this parameter order; the
   * fields are final, so the set of views stays fixed for the life of the binding.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The concrete binding stores the item and schedules a rebind of the views that depend on it.
   */
  public abstract void setItem(@Nullable RenviZaHomeItem item);

  @Nullable
  public RenviZaHomeItem getItem() {
    return mItem;
  }

  /**
   * The concrete binding stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable DeviceListPagePresenter presenter);

  @Nullable
  public DeviceListPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated row to root, false uses root
    // only for its layout parameters.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached, with no parent.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, null, false, component);
  }

  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from device_list_item.
    return (DeviceListItemBinding)bind(component, view, R.layout.device_list_item);
  }
}
