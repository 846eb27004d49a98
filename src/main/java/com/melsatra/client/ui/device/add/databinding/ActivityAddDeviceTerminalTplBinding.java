/*
 * Declares the binding type for the activity_add_device_terminal_tpl layout. It keeps final
 * references to the layout's bars, buttons, title views, sound list, Lottie view and debug text,
 * plus the AddDeviceTerminalUiModel they display. A subclass supplies setModel and the binding
 * logic; this class only stores the views and returns the model from getModel. Callers get an
 * instance from inflate, which builds a new view tree, or from bind, which wraps a view already
 * inflated from this layout. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones that take it explicitly.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel;

public abstract class ActivityAddDeviceTerminalTplBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatTextView debugText;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final AppCompatImageView negativeMusic;

  @NonNull
  public final AppCompatTextView negativeTxtLink;

  @NonNull
  public final NVStateButton positiveBtn;

  @NonNull
  public final AppCompatImageView positiveMusic;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView soundList;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatImageView titleClose;

  @NonNull
  public final NVTextView titleText;

  @Bindable
  protected AddDeviceTerminalUiModel mModel;

  /**
   * The subclass passes the views in this order from its mapped bindings array. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityAddDeviceTerminalTplBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, AppCompatTextView debugText,
      LottieAnimationView lottie, NVStateButton negativeBtn, AppCompatImageView negativeMusic,
      AppCompatTextView negativeTxtLink, NVStateButton positiveBtn, AppCompatImageView positiveMusic,
      RelativeLayout rootContainer, ScrollView scrollView, RecyclerView soundList, TextView tips,
      AppCompatImageView titleBack, RelativeLayout titleBar, AppCompatImageView titleClose,
      NVTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.debugText = debugText;
    this.lottie = lottie;
    this.negativeBtn = negativeBtn;
    this.negativeMusic = negativeMusic;
    this.negativeTxtLink = negativeTxtLink;
    this.positiveBtn = positiveBtn;
    this.positiveMusic = positiveMusic;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.soundList = soundList;
    this.tips = tips;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleClose = titleClose;
    this.titleText = titleText;
  }

  /**
   * Implementations take the model that the layout's expressions read; the annotation permits
   * null.
   */
  public abstract void setModel(@Nullable AddDeviceTerminalUiModel model);

  @Nullable
  public AddDeviceTerminalUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityAddDeviceTerminalTplBinding>inflateInternal(inflater, R.layout.activity_add_device_terminal_tpl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTerminalTplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned tree is detached, and the caller must
    // place it, for example as the activity's content view.
    return ViewDataBinding.<ActivityAddDeviceTerminalTplBinding>inflateInternal(inflater, R.layout.activity_add_device_terminal_tpl, null, false, component);
  }

  public static ActivityAddDeviceTerminalTplBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceTerminalTplBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from activity_add_device_terminal_tpl, the layout id
    // passed with it.
    return (ActivityAddDeviceTerminalTplBinding)bind(component, view, R.layout.activity_add_device_terminal_tpl);
  }
}
