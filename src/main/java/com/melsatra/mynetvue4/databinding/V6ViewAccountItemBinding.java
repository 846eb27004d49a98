/*
 * Exposes the icon and text views of the v6_view_account_item layout and two bindable variables, a
 * drawer item of type ENvDrawerItemType and a new-message flag, that the layout reads. The setters
 * are abstract, so a subclass must store each value and schedule the view update. The getters
 * return the stored fields. The static factories inflate or bind the layout, and the shorter
 * overloads fill in the default component.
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
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType;

public abstract class V6ViewAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemText;

  /**
   * Written by the subclass setter, which also marks the value dirty so the badge visibility is
   * recomputed.
   */
  @Bindable
  protected boolean mHasNewMessage;

  /**
   * Null until setItem is called; while it is null, V6ViewAccountItemBindingImpl applies null
   * text, colour 0 and icon id 0.
   */
  @Bindable
  protected ENvDrawerItemType mItem;

  protected V6ViewAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemIcon, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  /**
   * Implementations must store the value and request a rebind, or the views keep showing the old
   * state.
   */
  public abstract void setHasNewMessage(boolean hasNewMessage);

  public boolean getHasNewMessage() {
    return mHasNewMessage;
  }

  /**
   * The item supplies the row's text, text colour resource and icon id when bindings run.
   */
  public abstract void setItem(@Nullable ENvDrawerItemType item);

  public ENvDrawerItemType getItem() {
    return mItem;
  }

  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root at once. A RecyclerView adapter
    // would pass false and let the list attach it.
    return ViewDataBinding.<V6ViewAccountItemBinding>inflateInternal(inflater, R.layout.v6_view_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches; the caller places getRoot() in a hierarchy.
    return ViewDataBinding.<V6ViewAccountItemBinding>inflateInternal(inflater, R.layout.v6_view_account_item, null, false, component);
  }

  public static V6ViewAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from v6_view_account_item, since that layout id selects the binding built
    // for it.
    return (V6ViewAccountItemBinding)bind(component, view, R.layout.v6_view_account_item);
  }
}
