/*
 * Abstract binding for the hover_view_nvsettings layout, exposing one bindable presenter variable
 * through getPresenter and an abstract setPresenter. Instances come from two places: the inflate
 * overloads, which inflate that layout themselves, and the bind overloads, which wrap a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component on to the matching longer overload. The concrete binding for this layout
 * stores the presenter, marks it dirty and requests a rebind.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NVSettingsHoverContentBinding extends ViewDataBinding {
  /**
   * Stays null until setPresenter is called; the click handler in the concrete binding reads it at
   * click time.
   */
  @Bindable
  protected NVSettingsHoverContent.Presenter mPresenter;

  protected NVSettingsHoverContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null presenter is allowed; clicks are then ignored by the concrete binding.
   */
  public abstract void setPresenter(@Nullable NVSettingsHoverContent.Presenter Presenter);

  @Nullable
  public NVSettingsHoverContent.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NVSettingsHoverContentBinding>inflateInternal(inflater, R.layout.hover_view_nvsettings, root, attachToRoot, component);
  }

  @NonNull
  public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static NVSettingsHoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the view to a container.
    return ViewDataBinding.<NVSettingsHoverContentBinding>inflateInternal(inflater, R.layout.hover_view_nvsettings, null, false, component);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static NVSettingsHoverContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from hover_view_nvsettings, because that layout id
    // chooses the binding class.
    return (NVSettingsHoverContentBinding)bind(component, view, R.layout.hover_view_nvsettings);
  }

  @NonNull
  public static NVSettingsHoverContentBinding bind(@NonNull View view) {
    // Supplies the default component, as the other short overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
