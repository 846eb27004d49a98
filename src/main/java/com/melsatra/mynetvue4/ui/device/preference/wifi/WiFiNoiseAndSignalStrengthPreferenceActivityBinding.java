/*
 * Holds typed references to the views of the Wi-Fi signal layout, plus its model and presenter
 * variables, for data binding. The constructor stores each view reference once. setModel and
 * setPresenter are abstract, and the getters return the bindable fields mModel and mPresenter. The
 * static inflate and bind methods create instances for
 * activity_wifi_noise_and_signal_strength_preference through ViewDataBinding; the overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class WiFiNoiseAndSignalStrengthPreferenceActivityBinding extends ViewDataBinding {
  /**
   * Advice text view; the activity sets its width from the measured advice lines.
   */
  @NonNull
  public final NVTextView advices;

  @NonNull
  public final View panelDivider;

  /**
   * Ring that the activity animates up to the score.
   */
  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final RelativeLayout progressRingViewPanel;

  @NonNull
  public final NVStateButton refresh;

  @NonNull
  public final RelativeLayout refreshContainer;

  /**
   * Title bar whose text the presenter forwards when it opens the Wi-Fi settings.
   */
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Model variable for the layout; null until assigned.
   */
  @Bindable
  protected WiFiNoiseAndSignalStrengthPreferenceActivity.Model mModel;

  @Bindable
  protected WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter mPresenter;

  /**
   * The views arrive already resolved from the root, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected WiFiNoiseAndSignalStrengthPreferenceActivityBinding(Object _bindingComponent,
      View _root, int _localFieldCount, NVTextView advices, View panelDivider,
      ProgressRingView progressRingView, RelativeLayout progressRingViewPanel, NVStateButton refresh,
      RelativeLayout refreshContainer, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advices = advices;
    this.panelDivider = panelDivider;
    this.progressRingView = progressRingView;
    this.progressRingViewPanel = progressRingViewPanel;
    this.refresh = refresh;
    this.refreshContainer = refreshContainer;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable WiFiNoiseAndSignalStrengthPreferenceActivity.Model model);

  @Nullable
  public WiFiNoiseAndSignalStrengthPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(
      @Nullable WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter presenter);

  @Nullable
  public WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this screen's layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<WiFiNoiseAndSignalStrengthPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_wifi_noise_and_signal_strength_preference, root, attachToRoot, component);
  }

  @NonNull
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<WiFiNoiseAndSignalStrengthPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_wifi_noise_and_signal_strength_preference, null, false, component);
  }

  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view came from it.
    return (WiFiNoiseAndSignalStrengthPreferenceActivityBinding)bind(component, view, R.layout.activity_wifi_noise_and_signal_strength_preference);
  }
}
