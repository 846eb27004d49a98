/*
 * Declares the binding type for the view_switch_item layout. It exposes six views as public final
 * fields, plus two bindable values: a description text and a flag for showing it. The setters are
 * abstract so the concrete binding can mark its dirty state and rebind, while the getters return
 * the stored fields. Instances come from the inflate overloads or from bind on an existing view,
 * and the short forms use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewSwitchItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final CheckBox rightSwitch;

  /**
   * This field is the layout's own LinearLayout. It is unrelated to the ViewGroup parameter named
   * root in the inflate overloads, which is the parent.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootWithoutDescription;

  /**
   * Protected so the concrete setter can assign it directly. It may be null.
   */
  @Bindable
  protected CharSequence mNvDescription;

  /**
   * False until set. The concrete binding hides the description view with GONE while this is
   * false.
   */
  @Bindable
  protected boolean mNvDescriptionEnabled;

  /**
   * The parameters must arrive in this order, because the concrete constructor passes its binding
   * slots positionally.
   */
  protected ViewSwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView leftHint, TextView leftText, CheckBox rightSwitch,
      LinearLayout root, LinearLayout rootWithoutDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.leftHint = leftHint;
    this.leftText = leftText;
    this.rightSwitch = rightSwitch;
    this.root = root;
    this.rootWithoutDescription = rootWithoutDescription;
  }

  public abstract void setNvDescription(@Nullable CharSequence nvDescription);

  @Nullable
  public CharSequence getNvDescription() {
    return mNvDescription;
  }

  public abstract void setNvDescriptionEnabled(boolean nvDescriptionEnabled);

  public boolean getNvDescriptionEnabled() {
    return mNvDescriptionEnabled;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return of inflateInternal to this binding type.
    return ViewDataBinding.<ViewSwitchItemBinding>inflateInternal(inflater, R.layout.view_switch_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<ViewSwitchItemBinding>inflateInternal(inflater, R.layout.view_switch_item, null, false, component);
  }

  public static ViewSwitchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwitchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view.
    return (ViewSwitchItemBinding)bind(component, view, R.layout.view_switch_item);
  }
}
