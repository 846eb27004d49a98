/*
 * Connects the v6_activity_account_info_display layout to a binding that exposes a confirm button,
 * a description text, an icon image and a title bar, together with a bindable
 * AccountInfoDisplayModel. Callers inflate or bind through the static factories and then pass a
 * model to setModel. The concrete binding stores the model and schedules a rebind, which copies
 * the model's title, icon, description and button text into these views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityAccountInfoDisplayBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnConfirm;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected AccountInfoDisplayActivity.AccountInfoDisplayModel mModel;

  /**
   * The four views come in already cast from the mapped bindings. The concrete class passes 4 as
   * the local field count because it watches four observables.
   */
  protected V6ActivityAccountInfoDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton btnConfirm, AppCompatTextView description,
      AppCompatImageView icon, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.description = description;
    this.icon = icon;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so the concrete binding both stores the model and flags it dirty. Passing the same
   * instance again still triggers a rebind.
   */
  public abstract void setModel(
      @Nullable AccountInfoDisplayActivity.AccountInfoDisplayModel model);

  @Nullable
  public AccountInfoDisplayActivity.AccountInfoDisplayModel getModel() {
    // Returns the stored reference directly. It is null until setModel or setVariable supplies a
    // model.
    return mModel;
  }

  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_account_info_display, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAccountInfoDisplayBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_display, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_account_info_display, null, false, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAccountInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAccountInfoDisplayBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_display, null, false, component);
  }

  public static V6ActivityAccountInfoDisplayBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static V6ActivityAccountInfoDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (V6ActivityAccountInfoDisplayBinding)bind(component, view, R.layout.v6_activity_account_info_display);
  }
}
