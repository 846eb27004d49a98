/*
 * Exposes the two buttons and the root of the bottom_buttons_panel layout together with a bindable
 * panel model, and offers the same inflate and bind factories, each falling back to
 * DataBindingUtil's default component. setModel is abstract: the concrete subclass stores the
 * model in mModel and schedules the rebind that pushes its values to the buttons, while getModel
 * simply reads mModel back.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BottomButtonsPanelModel;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;

public abstract class BottomButtonsPanelBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final LinearLayout panelRoot;

  @NonNull
  public final NVStateButton positiveBtn;

  @Bindable
  protected BottomButtonsPanelModel mModel;

  protected BottomButtonsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton negativeBtn, LinearLayout panelRoot, NVStateButton positiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeBtn = negativeBtn;
    this.panelRoot = panelRoot;
    this.positiveBtn = positiveBtn;
  }

  /**
   * Implementations must assign Model to mModel, or getModel will not reflect it.
   */
  public abstract void setModel(@Nullable BottomButtonsPanelModel Model);

  @Nullable
  public BottomButtonsPanelModel getModel() {
    return mModel;
  }

  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_buttons_panel and returns the binding built for that layout id.
    return ViewDataBinding.<BottomButtonsPanelBinding>inflateInternal(inflater, R.layout.bottom_buttons_panel, root, attachToRoot, component);
  }

  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the panel detached, so its root layout attributes are not
    // resolved against a parent.
    return ViewDataBinding.<BottomButtonsPanelBinding>inflateInternal(inflater, R.layout.bottom_buttons_panel, null, false, component);
  }

  public static BottomButtonsPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomButtonsPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from bottom_buttons_panel.
    return (BottomButtonsPanelBinding)bind(component, view, R.layout.bottom_buttons_panel);
  }
}
