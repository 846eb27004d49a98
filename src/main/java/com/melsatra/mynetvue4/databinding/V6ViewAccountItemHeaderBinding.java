/*
 * Gives typed access to the text view that shows a group name in the v6_view_account_item_header
 * layout. Static factories either inflate the layout or bind to a view already inflated from it.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent(), and every path
 * ends in inflateInternal or bind with this layout's id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Abstract; a subclass must supply the text view found in the inflated layout.
 */
public abstract class V6ViewAccountItemHeaderBinding extends ViewDataBinding {
  /**
   * No variable feeds this view, so callers must set its text directly, for example
   * groupName.setText(...).
   */
  @NonNull
  public final AppCompatTextView groupName;

  protected V6ViewAccountItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
  }

  @NonNull
  public static V6ViewAccountItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the header is added to root at once; a RecyclerView adapter would
    // pass false.
    return ViewDataBinding.<V6ViewAccountItemHeaderBinding>inflateInternal(inflater, R.layout.v6_view_account_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewAccountItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ViewAccountItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller places getRoot() in a hierarchy.
    return ViewDataBinding.<V6ViewAccountItemHeaderBinding>inflateInternal(inflater, R.layout.v6_view_account_item_header, null, false, component);
  }

  public static V6ViewAccountItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ViewAccountItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view from v6_view_account_item_header should be passed, since that layout id selects
    // the binding built.
    return (V6ViewAccountItemHeaderBinding)bind(component, view, R.layout.v6_view_account_item_header);
  }
}
