/*
 * Binding class for the device_list_page_view layout: it holds final references to the layout's
 * views (the device list, the empty-list view, the pull-to-refresh frame, the title bar, and the
 * tip and purchase text views) and a bindable DeviceListPageModel. The static inflate and bind
 * overloads pass the layout id and a binding component to ViewDataBinding; the versions without a
 * component use DataBindingUtil's default component. Assigning the model is left to a concrete
 * subclass through setModel.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvRecyclerView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NetworkTipsView;

public abstract class DeviceListPageViewBinding extends ViewDataBinding {
  @NonNull
  public final NvRecyclerView deviceList;

  @NonNull
  public final DeviceListEmptyView emptyListView;

  @NonNull
  public final AppCompatTextView headerCouponTips;

  @NonNull
  public final AppCompatTextView headerNetworkTips;

  @NonNull
  public final NvPtrFrameLayout homePtrLayout;

  @NonNull
  public final NetworkTipsView networkTips;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtPurchase;

  @Bindable
  protected DeviceListPageModel mModel;

  /**
   * Receives views already looked up from the inflated layout and stores them as-is; the base
   * class gets the root view and the count of observed local fields.
   */
  protected DeviceListPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvRecyclerView deviceList, DeviceListEmptyView emptyListView,
      AppCompatTextView headerCouponTips, AppCompatTextView headerNetworkTips,
      NvPtrFrameLayout homePtrLayout, NetworkTipsView networkTips, LinearLayout tips,
      NVTitleBar titleBar, AppCompatTextView txtPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.emptyListView = emptyListView;
    this.headerCouponTips = headerCouponTips;
    this.headerNetworkTips = headerNetworkTips;
    this.homePtrLayout = homePtrLayout;
    this.networkTips = networkTips;
    this.tips = tips;
    this.titleBar = titleBar;
    this.txtPurchase = txtPurchase;
  }

  /**
   * Abstract, so how a new model is applied to the views is defined by the concrete subclass; null
   * is allowed.
   */
  public abstract void setModel(@Nullable DeviceListPageModel model);

  @Nullable
  public DeviceListPageModel getModel() {
    return mModel;
  }

  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.device_list_page_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates device_list_page_view under the given root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<DeviceListPageViewBinding>inflateInternal(inflater, R.layout.device_list_page_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.device_list_page_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListPageViewBinding>inflateInternal(inflater, R.layout.device_list_page_view, null, false, component);
  }

  public static DeviceListPageViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from device_list_page_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DeviceListPageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class can check the view belongs to it; the result is
    // cast to this binding type.
    return (DeviceListPageViewBinding)bind(component, view, R.layout.device_list_page_view);
  }
}
