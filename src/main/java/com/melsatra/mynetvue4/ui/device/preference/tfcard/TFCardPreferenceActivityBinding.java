/*
 * Binds the TF card settings layout, activity_tf_card_setting, to typed fields and exposes the
 * five views that code refers to. It also holds the bound model and presenter, and offers static
 * inflate and bind entry points for that layout. Storing the model or presenter is left to the
 * subclass, which also marks the dependent views for refresh. The getters only return the last
 * stored value.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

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

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class TFCardPreferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final RelativeLayout progressRingViewPanel;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtInsertTips;

  /**
   * Last model passed to setModel. The subclass reads this model's observable fields from it on
   * each rebind.
   */
  @Bindable
  protected TFCardPreferenceActivity.Model mModel;

  /**
   * Last presenter passed to setPresenter. It receives the back and format clicks, and while it is
   * null those clicks do nothing.
   */
  @Bindable
  protected TFCardPreferenceActivity.Presenter mPresenter;

  /**
   * The views arrive already cast from the subclass's mapped view array. The local field count
   * tells the base class how many observable slots to track for change listeners.
   */
  protected TFCardPreferenceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, ProgressRingView progressRingView,
      RelativeLayout progressRingViewPanel, NVTitleBar titleBar, AppCompatTextView txtInsertTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.progressRingView = progressRingView;
    this.progressRingViewPanel = progressRingViewPanel;
    this.titleBar = titleBar;
    this.txtInsertTips = txtInsertTips;
  }

  /**
   * Implementations store the model and schedule a rebind of every view that depends on it. Null
   * is accepted, and the views then show empty or default values.
   */
  public abstract void setModel(@Nullable TFCardPreferenceActivity.Model model);

  @Nullable
  public TFCardPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable TFCardPreferenceActivity.Presenter presenter);

  @Nullable
  public TFCardPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TFCardPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_tf_card_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TFCardPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_tf_card_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_tf_card_setting, using the default
   * binding component.
   */
  public static TFCardPreferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TFCardPreferenceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TFCardPreferenceActivityBinding)bind(component, view, R.layout.activity_tf_card_setting);
  }
}
