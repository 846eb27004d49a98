/*
 * Exposes the back button and title text of the v6_view_title_bar layout and holds the
 * TitleBarModel the layout is bound to. setModel is abstract, so storing the model and refreshing
 * the views happen in a subclass, and getModel returns mModel as last stored. The inflate and bind
 * factories forward DataBindingUtil's default component to deprecated overloads, which hand the
 * layout id to ViewDataBinding.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.TitleBarModel;

public abstract class V6ViewTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView txtTitleName;

  @Bindable
  protected TitleBarModel mModel;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding tracks.
   */
  protected V6ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatTextView txtTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.txtTitleName = txtTitleName;
  }

  public abstract void setModel(@Nullable TitleBarModel model);

  @Nullable
  public TitleBarModel getModel() {
    return mModel;
  }

  @NonNull
  public static V6ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the view is
    // not added to it.
    return ViewDataBinding.<V6ViewTitleBarBinding>inflateInternal(inflater, R.layout.v6_view_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @NonNull
  @Deprecated
  public static V6ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the view is created detached and without container layout parameters.
    return ViewDataBinding.<V6ViewTitleBarBinding>inflateInternal(inflater, R.layout.v6_view_title_bar, null, false, component);
  }

  public static V6ViewTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent typed as Object.
   */
  @Deprecated
  public static V6ViewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_view_title_bar.
    return (V6ViewTitleBarBinding)bind(component, view, R.layout.v6_view_title_bar);
  }
}
