/*
 * Binds the activity_device_upgrade layout to an upgrade model and presenter. The constructor
 * receives views that are already located and keeps them as public fields. setModel and
 * setPresenter are left abstract for a concrete subclass. The static inflate and bind overloads
 * create instances from the layout, and every overload without a component argument uses
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceUpgradeActivityBinding extends ViewDataBinding {
  public final NVStateButton btnShowTimePicker;

  public final LottieAnimationView lottie;

  public final NVTitleBar titleBar;

  public final TextView txtCheckingNewVersion;

  public final TextView txtUpgradeSuccess;

  public final TextView txtUpgradingState;

  public final ProgressBar upgradingProgressBar;

  /**
   * Bindable variables returned by the getters; they hold null until set.
   */
  @Bindable
  protected DeviceUpgradeModel mModel;

  @Bindable
  protected DeviceUpgradePresenter mPresenter;

  /**
   * The component, root view and count of observed local fields go to ViewDataBinding; the seven
   * views are stored exactly as passed.
   */
  protected DeviceUpgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton btnShowTimePicker, LottieAnimationView lottie, NVTitleBar titleBar,
      TextView txtCheckingNewVersion, TextView txtUpgradeSuccess, TextView txtUpgradingState,
      ProgressBar upgradingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowTimePicker = btnShowTimePicker;
    this.lottie = lottie;
    this.titleBar = titleBar;
    this.txtCheckingNewVersion = txtCheckingNewVersion;
    this.txtUpgradeSuccess = txtUpgradeSuccess;
    this.txtUpgradingState = txtUpgradingState;
    this.upgradingProgressBar = upgradingProgressBar;
  }

  public abstract void setModel(DeviceUpgradeModel model);

  public DeviceUpgradeModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(DeviceUpgradePresenter presenter);

  public DeviceUpgradePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static DeviceUpgradeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component, which both three-argument and four-argument
   * inflate paths end up calling.
   */
  @Deprecated
  public static DeviceUpgradeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, root, attachToRoot, component);
  }

  public static DeviceUpgradeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is unattached and
   * receives no layout parameters from a parent.
   */
  @Deprecated
  public static DeviceUpgradeActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view should come
   * from activity_device_upgrade.
   */
  public static DeviceUpgradeActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceUpgradeActivityBinding bind(View view,
      Object component) {
    // The superclass bind is looked up by this layout id, and its result is cast to this binding
    // type.
    return (DeviceUpgradeActivityBinding)bind(component, view, R.layout.activity_device_upgrade);
  }
}
