/*
 * Declares the binding type for the view_setting_share_item layout, exposing its avatar image,
 * checkbox and name text as public final fields with no bound variables. Callers get an instance
 * from the inflate overloads, which build the view tree from the layout, or from bind, which wraps
 * an already inflated view. The shorter overloads pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class ViewSettingShareItemBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView name;

  protected ViewSettingShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CheckBox checkBox, AppCompatTextView name) {
    // _localFieldCount tells the base class how many observables the concrete binding registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.name = name;
  }

  @NonNull
  public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater's rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_setting_share_item, null, false, component);
  }

  public static ViewSettingShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (ViewSettingShareItemBinding)bind(component, view, R.layout.view_setting_share_item);
  }
}
