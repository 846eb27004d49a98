/*
 * Typed view binding for the screen shown when a cloud service has not been purchased. It exposes
 * the two state buttons, the middle anchor and the title bar of the
 * activity_cloudservice_no_purchased layout, and holds the bindable model and presenter. Callers
 * get an instance through inflate or bind, then call setModel and setPresenter. The concrete
 * subclass decides how those setters push values into the views.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NotPurchasedActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final View middleAnchor;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  /**
   * Only the subclass setters write this field, so getModel returns null until setModel has been
   * called.
   */
  @Bindable
  protected NotPurchasedModel mModel;

  @Bindable
  protected NotPurchasedPresenter mPresenter;

  /**
   * Receives views already located in the inflated hierarchy and keeps them final, so callers
   * reach them without further lookups.
   */
  protected NotPurchasedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton bottomBtn, View middleAnchor, NVTitleBar titleBar, NVStateButton topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.middleAnchor = middleAnchor;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  public abstract void setModel(@Nullable NotPurchasedModel model);

  @Nullable
  public NotPurchasedModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NotPurchasedPresenter presenter);

  @Nullable
  public NotPurchasedPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Every overload without a component argument delegates to its component-taking form, passing
   * DataBindingUtil's default component.
   */
  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. The parentless overload
    // below passes null and false, so its view is never attached.
    return ViewDataBinding.<NotPurchasedActivityBinding>inflateInternal(inflater, R.layout.activity_cloudservice_no_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotPurchasedActivityBinding>inflateInternal(inflater, R.layout.activity_cloudservice_no_purchased, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from
   * activity_cloudservice_no_purchased.
   */
  public static NotPurchasedActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotPurchasedActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotPurchasedActivityBinding)bind(component, view, R.layout.activity_cloudservice_no_purchased);
  }
}
