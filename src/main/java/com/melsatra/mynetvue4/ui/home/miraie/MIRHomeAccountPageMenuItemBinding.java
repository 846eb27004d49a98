/*
 * Declares the binding for one mir_home_account_page_menu_item row, holding its icon image and its
 * name text view. The inflate overloads go to inflateInternal with that layout id, either
 * attaching to a parent or using none, and the bind overloads cast the binding for an existing
 * view. The shorter forms fill in DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

@SuppressWarnings("unchecked")
public abstract class MIRHomeAccountPageMenuItemBinding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final NVTextView name;

  /**
   * The subclass passes the icon and name views already taken from the inflated layout. They are
   * stored once and never reassigned.
   */
  protected MIRHomeAccountPageMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, NVTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  /**
   * When a RecyclerView adapter creates the row, pass attachToRoot false, because RecyclerView
   * attaches its children itself.
   */
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MIRHomeAccountPageMenuItemBinding>inflateInternal(inflater, R.layout.mir_home_account_page_menu_item, root, attachToRoot, component);
  }

  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller adds the binding's root view to a parent itself.
    return ViewDataBinding.<MIRHomeAccountPageMenuItemBinding>inflateInternal(inflater, R.layout.mir_home_account_page_menu_item, null, false, component);
  }

  public static MIRHomeAccountPageMenuItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageMenuItemBinding bind(View view, Object component) {
    return (MIRHomeAccountPageMenuItemBinding)bind(component, view, R.layout.mir_home_account_page_menu_item);
  }
}
