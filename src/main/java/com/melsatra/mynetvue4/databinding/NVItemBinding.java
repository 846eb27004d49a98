/*
 * Binding base class for the nv_item_view layout. It holds final references to nine of the
 * layout's views and a bindable NVItemModel. Every inflate and bind overload without a component
 * passes DataBindingUtil's default component to the overload that takes one. That overload calls
 * ViewDataBinding.inflateInternal or bind with R.layout.nv_item_view and casts the result to this
 * type. setModel is abstract; NVItemBindingImpl stores the model and schedules the views to
 * refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.item.NVItemModel;

public abstract class NVItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatCheckBox leftCb;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final AppCompatTextView leftTips;

  @NonNull
  public final AppCompatTextView redPoint;

  @NonNull
  public final AppCompatCheckBox rightCb;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView rightText;

  /**
   * Written only by setModel in NVItemBindingImpl. Read by getModel and by
   * NVItemBindingImpl.executeBindings.
   */
  @Bindable
  protected NVItemModel mModel;

  /**
   * The views arrive already located by the subclass. NVItemBindingImpl passes 4 as
   * _localFieldCount, one slot for each observable string of the model.
   */
  protected NVItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatCheckBox leftCb, AppCompatImageView leftIcon,
      AppCompatTextView leftText, AppCompatTextView leftTips, AppCompatTextView redPoint,
      AppCompatCheckBox rightCb, AppCompatImageView rightIcon, AppCompatTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftCb = leftCb;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.leftTips = leftTips;
    this.redPoint = redPoint;
    this.rightCb = rightCb;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. The views change on
   * the next executeBindings pass, not during this call.
   */
  public abstract void setModel(@Nullable NVItemModel model);

  @Nullable
  public NVItemModel getModel() {
    // Returns the last value given to setModel, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nv_item_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.nv_item_view produces this binding type.
    return (NVItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nv_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nv_item_view, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NVItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached and gets no layout
    // params from a parent.
    return (NVItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.nv_item_view, null, false, component);
  }

  public static NVItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated nv_item_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NVItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id and casts the result to
    // NVItemBinding.
    return (NVItemBinding)bind(component, view, R.layout.nv_item_view);
  }
}
