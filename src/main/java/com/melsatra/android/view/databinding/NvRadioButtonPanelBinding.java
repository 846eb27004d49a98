/*
 * Abstract binding for the radio button panel layout. It holds the title, description container
 * and grid that the implementation resolves, plus the bindable model, and offers static inflate
 * and bind factories that all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.nv_radio_button_panel.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * Binding for nv_radio_button_panel: a title, a container for description views and the grid of radio buttons.
 */
public abstract class NvRadioButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout descriptionContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  protected com.melsatra.android.view.radio.NvRadioButtonPanelModel mModel;

  /**
   * The implementation passes the views it resolved from the layout; they are final and set once
   * here.
   */
  protected NvRadioButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout descriptionContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable com.melsatra.android.view.radio.NvRadioButtonPanelModel Model);

  @Nullable
  public com.melsatra.android.view.radio.NvRadioButtonPanelModel getModel() {
    return mModel;
  }

  /**
   * Same as the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NvRadioButtonPanelBinding>inflateInternal(inflater, R.layout.nv_radio_button_panel, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached: root null and attachToRoot false.
   */
  @NonNull
  public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NvRadioButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NvRadioButtonPanelBinding>inflateInternal(inflater, R.layout.nv_radio_button_panel, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static NvRadioButtonPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvRadioButtonPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nv_radio_button_panel layout, or the cast fails.
    return (NvRadioButtonPanelBinding)bind(component, view, R.layout.nv_radio_button_panel);
  }
}
