/*
 * Declares the view references and two bindable variables, an item and a presenter, for the
 * renviza_motion_item layout, while a concrete subclass does the binding work. Each static inflate
 * or bind helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id, and the data binding library creates the implementation, so callers never construct one
 * directly. The getters return whatever the subclass setters last stored in mItem and mPresenter.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;

/**
 * Base binding for the renviza_motion_item layout; subclasses supply the setters that mark bindings
 * dirty and schedule a rebind.
 */
public abstract class RenvizaMotionItemBinding extends ViewDataBinding {
  public final TextView deviceName;

  public final TextView deviceOwnType;

  public final TextView eventTime;

  /**
   * The subclass setter assigns this before asking for a rebind, so getItem sees the new value at
   * once, even while the views still show the old one.
   */
  @Bindable
  protected RenvizaMotionGeneralItem mItem;

  @Bindable
  protected RenvizaMotionPresenter mPresenter;

  public final ImageView itemBorder;

  public final ImageView itemImage;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to; the
   * views are the ones the subclass already located in its bindings array.
   */
  protected RenvizaMotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceName, TextView deviceOwnType, TextView eventTime, ImageView itemBorder,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.deviceOwnType = deviceOwnType;
    this.eventTime = eventTime;
    this.itemBorder = itemBorder;
    this.itemImage = itemImage;
  }

  public abstract void setItem(RenvizaMotionGeneralItem item);

  public RenvizaMotionGeneralItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(RenvizaMotionPresenter presenter);

  public RenvizaMotionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates renviza_motion_item with the default binding component; attachToRoot behaves as in
   * LayoutInflater.
   */
  public static RenvizaMotionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate delegates here with the default component; this overload only adds
   * the choice of component.
   */
  @Deprecated
  public static RenvizaMotionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (RenvizaMotionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static RenvizaMotionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaMotionItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (RenvizaMotionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.renviza_motion_item, null, false, bindingComponent);
  }

  public static RenvizaMotionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaMotionItemBinding bind(View view, Object bindingComponent) {
    // Binds a view already inflated from renviza_motion_item; the layout id lets the data binding
    // library pick the matching implementation.
    return (RenvizaMotionItemBinding)bind(bindingComponent, view, R.layout.renviza_motion_item);
  }
}
