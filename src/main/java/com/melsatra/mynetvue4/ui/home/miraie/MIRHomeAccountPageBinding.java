/*
 * Declares the binding for the mir_home_account_page layout, exposing its avatar, two text views
 * and a RecyclerView as final fields that the constructor sets once. It has no bindable variables,
 * so callers use it only to reach these views. The inflate and bind overloads all resolve to the
 * same layout id, and the shorter ones pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class MIRHomeAccountPageBinding extends ViewDataBinding {

  public final CircleImageView avatar;

  public final NVTextView nickName;

  public final RecyclerView recyclerView;

  public final NVTextView userName;

  /**
   * The views arrive already cast from the subclass's mapped array; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected MIRHomeAccountPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, NVTextView nickName, RecyclerView recyclerView, NVTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
    this.userName = userName;
  }

  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Delegates to the base inflateInternal for this layout; when attachToRoot is true the view is
    // added to root.
    return ViewDataBinding.<MIRHomeAccountPageBinding>inflateInternal(inflater, R.layout.mir_home_account_page, root, attachToRoot, component);
  }

  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MIRHomeAccountPageBinding>inflateInternal(inflater, R.layout.mir_home_account_page, null, false, component);
  }

  public static MIRHomeAccountPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAccountPageBinding bind(View view, Object component) {
    // view should be the root of an inflated mir_home_account_page for the cast to this type to
    // hold.
    return (MIRHomeAccountPageBinding)bind(component, view, R.layout.mir_home_account_page);
  }
}
