/*
 * Exposes the two views of the activity_setting_character layout, a RecyclerView called list and
 * an NVTitleBar, as final fields. Its static factories either inflate that layout or wrap a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * on to the component-taking versions, which give the layout id to ViewDataBinding to do the work.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class CharacterSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Subclasses pass in the already located views, and the base constructor receives the component,
   * root and observed-field count first.
   */
  protected CharacterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as in the usual LayoutInflater contract.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharacterSettingBinding>inflateInternal(inflater, R.layout.activity_setting_character, root, attachToRoot, component);
  }

  @NonNull
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new hierarchy unattached and without parent
    // layout parameters.
    return ViewDataBinding.<CharacterSettingBinding>inflateInternal(inflater, R.layout.activity_setting_character, null, false, component);
  }

  public static CharacterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type against activity_setting_character, so the view
    // passed in should come from that layout.
    return (CharacterSettingBinding)bind(component, view, R.layout.activity_setting_character);
  }
}
