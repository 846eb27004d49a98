/*
 * Connects the v6_activity_account_info_input layout to a binding that exposes a confirm button,
 * an editable text field, an input panel and a title bar, together with a bindable
 * SelectChannelModel. Callers inflate or bind through the static factories, reach the views
 * through the final fields and hand a model to setModel. The component-less overloads fill in
 * DataBindingUtil's default component and forward to the overload that passes
 * R.layout.v6_activity_account_info_input to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityAccountInfoInputBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnConfirm;

  /**
   * Typed as AppCompatEditText, so callers read and edit the entered text on this field directly.
   */
  @NonNull
  public final AppCompatEditText editTarget;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected SelectChannelModel mModel;

  /**
   * Each view reference arrives already cast from the mapped bindings. Parameter order decides the
   * field each view lands in.
   */
  protected V6ActivityAccountInfoInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton btnConfirm, AppCompatEditText editTarget,
      LinearLayout inputPanel, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editTarget = editTarget;
    this.inputPanel = inputPanel;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so each concrete binding decides how a new model reaches mModel and the views.
   */
  public abstract void setModel(@Nullable SelectChannelModel model);

  @Nullable
  public SelectChannelModel getModel() {
    // Returns the mModel field as is, without a copy.
    return mModel;
  }

  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_account_info_input, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAccountInfoInputBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_input, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_account_info_input, null, false, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAccountInfoInputBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_input, null, false, component);
  }

  public static V6ActivityAccountInfoInputBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout using the default component. The component overload
    // supplies the layout id so that the binding for this layout is chosen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static V6ActivityAccountInfoInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (V6ActivityAccountInfoInputBinding)bind(component, view, R.layout.v6_activity_account_info_input);
  }
}
