/*
 * Declares the binding for the activity_home_miraie layout: three tab views, the indicator that
 * holds them and a ViewPager, each a final field filled once by the subclass. There are no
 * bindable variables. The inflate and bind overloads all resolve to that layout id, and the
 * shorter forms add DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabView;
import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeActivityBinding extends ViewDataBinding {

  public final AlphaTabView tabAccount;

  public final AlphaTabView tabAddDevice;

  public final AlphaTabView tabDevices;

  public final AlphaTabsIndicator tabsIndicator;

  public final ViewPager viewPager;

  /**
   * The argument order is tabAccount, tabAddDevice, tabDevices, tabsIndicator, viewPager. The
   * subclass must pass its mapped views in exactly this order, because the three tabs share one
   * type and a swap would still compile.
   */
  protected MIRHomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTabView tabAccount, AlphaTabView tabAddDevice, AlphaTabView tabDevices,
      AlphaTabsIndicator tabsIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabAccount = tabAccount;
    this.tabAddDevice = tabAddDevice;
    this.tabDevices = tabDevices;
    this.tabsIndicator = tabsIndicator;
    this.viewPager = viewPager;
  }

  /**
   * The shorter forms pass DataBindingUtil.getDefaultComponent(), so any binding adapters come
   * from whatever default is set there.
   */
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<MIRHomeActivityBinding>inflateInternal(inflater, R.layout.activity_home_miraie, root, attachToRoot, component);
  }

  public static MIRHomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeActivityBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MIRHomeActivityBinding>inflateInternal(inflater, R.layout.activity_home_miraie, null, false, component);
  }

  public static MIRHomeActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeActivityBinding bind(View view, Object component) {
    return (MIRHomeActivityBinding)bind(component, view, R.layout.activity_home_miraie);
  }
}
