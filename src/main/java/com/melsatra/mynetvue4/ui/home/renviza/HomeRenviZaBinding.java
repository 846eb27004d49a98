package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding for the activity_home_renviza layout: a title bar, a ViewPager2 and a radio-group tab bar
 * with six tab buttons, bound to a HomeRenviZaModel and a HomeRenvizaPresenter.
 */
public abstract class HomeRenviZaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton tabDiscovery;

  @NonNull
  public final AppCompatRadioButton tabHome;

  @NonNull
  public final AppCompatRadioButton tabOemHome;

  @NonNull
  public final AppCompatRadioButton tabProfile;

  @NonNull
  public final AppCompatRadioButton tabServices;

  @NonNull
  public final AppCompatRadioButton tabStore;

  @NonNull
  public final RadioGroup tabsIndicator;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Model and presenter are null until set; getters may return null and bound expressions must
   * tolerate it.
   */
  @Bindable
  protected HomeRenviZaModel mModel;

  @Bindable
  protected HomeRenvizaPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the mapped layout and are stored without checks.
   */
  protected HomeRenviZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton tabDiscovery, AppCompatRadioButton tabHome,
      AppCompatRadioButton tabOemHome, AppCompatRadioButton tabProfile,
      AppCompatRadioButton tabServices, AppCompatRadioButton tabStore, RadioGroup tabsIndicator,
      NVTitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabDiscovery = tabDiscovery;
    this.tabHome = tabHome;
    this.tabOemHome = tabOemHome;
    this.tabProfile = tabProfile;
    this.tabServices = tabServices;
    this.tabStore = tabStore;
    this.tabsIndicator = tabsIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable HomeRenviZaModel model);

  @Nullable
  public HomeRenviZaModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable HomeRenvizaPresenter presenter);

  @Nullable
  public HomeRenvizaPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so custom binding adapters supplied through a
    // component are not applied by this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRenviZaBinding>inflateInternal(inflater, R.layout.activity_home_renviza, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HomeRenviZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the root view to a container.
    return ViewDataBinding.<HomeRenviZaBinding>inflateInternal(inflater, R.layout.activity_home_renviza, null, false, component);
  }

  public static HomeRenviZaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeRenviZaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_home_renviza; a view from another layout
    // does not produce this binding.
    return (HomeRenviZaBinding)bind(component, view, R.layout.activity_home_renviza);
  }
}
