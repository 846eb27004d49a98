/*
 * Declares the binding for the drawer item layout: three public view references, a bindable model
 * field, and static factories that inflate the layout or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the inflation or binding against R.layout.nv_drawer_item. setModel and all view updates are
 * left to the concrete subclass.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel;

/**
 * Holds only view references and the model; the subclass turns model changes into view updates.
 */
public abstract class NVDrawerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Kept here so getModel works for any subclass, which assigns it in setModel.
   */
  @Bindable
  protected NVDrawerItemModel mModel;

  protected NVDrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView text, LinearLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.textContainer = textContainer;
  }

  public abstract void setModel(@Nullable NVDrawerItemModel model);

  @Nullable
  public NVDrawerItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NVDrawerItemBinding>inflateInternal(inflater, R.layout.nv_drawer_item, root, attachToRoot, component);
  }

  @NonNull
  public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVDrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<NVDrawerItemBinding>inflateInternal(inflater, R.layout.nv_drawer_item, null, false, component);
  }

  @NonNull
  public static NVDrawerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been laid out from the drawer item layout.
    return (NVDrawerItemBinding)bind(component, view, R.layout.nv_drawer_item);
  }
}
