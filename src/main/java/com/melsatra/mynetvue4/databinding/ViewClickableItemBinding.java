/*
 * Binding for a clickable list item layout. It exposes five views: left and right TextViews, a
 * right ImageView, a LinearLayout named root, and a RelativeLayout rootWithoutDescription. It also
 * holds six @Bindable values: description text with an enable flag, icon visibility, hint text,
 * badge text and a badge flag. Each getter returns its stored field, and each setter is abstract,
 * so the subclass decides how each value reaches the views. Until set, the strings are null and
 * the booleans false.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewClickableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rootWithoutDescription;

  /**
   * The setters write these fields and the binding reads them during its pass; they stay null
   * until set.
   */
  @Bindable
  protected String mNvDescription;

  /**
   * Primitive flags default to false, so a fresh binding starts with the description disabled, the
   * icon hidden-flag off and no badge mode.
   */
  @Bindable
  protected boolean mNvDescriptionEnabled;

  @Bindable
  protected boolean mIconVisible;

  @Bindable
  protected String mTxtHint;

  @Bindable
  protected String mTxtBadge;

  @Bindable
  protected boolean mTxtAsBadge;

  /**
   * The views come in this order from the subclass. The root parameter is the LinearLayout view
   * field and is separate from _root, which goes to the superclass.
   */
  protected ViewClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, ImageView rightIcon, TextView rightText, LinearLayout root,
      RelativeLayout rootWithoutDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.root = root;
    this.rootWithoutDescription = rootWithoutDescription;
  }

  /**
   * Like the other abstract setters, it is expected to store the value and schedule a rebind.
   */
  public abstract void setNvDescription(@Nullable String nvDescription);

  @Nullable
  public String getNvDescription() {
    return mNvDescription;
  }

  public abstract void setNvDescriptionEnabled(boolean nvDescriptionEnabled);

  public boolean getNvDescriptionEnabled() {
    return mNvDescriptionEnabled;
  }

  public abstract void setIconVisible(boolean iconVisible);

  public boolean getIconVisible() {
    return mIconVisible;
  }

  public abstract void setTxtHint(@Nullable String txtHint);

  @Nullable
  public String getTxtHint() {
    return mTxtHint;
  }

  public abstract void setTxtBadge(@Nullable String txtBadge);

  @Nullable
  public String getTxtBadge() {
    return mTxtBadge;
  }

  public abstract void setTxtAsBadge(boolean txtAsBadge);

  public boolean getTxtAsBadge() {
    return mTxtAsBadge;
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; the result is cast to this binding type.
    return ViewDataBinding.<ViewClickableItemBinding>inflateInternal(inflater, R.layout.view_clickable_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewClickableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ViewClickableItemBinding>inflateInternal(inflater, R.layout.view_clickable_item, null, false, component);
  }

  public static ViewClickableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewClickableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_clickable_item for the bind to return this type.
    return (ViewClickableItemBinding)bind(component, view, R.layout.view_clickable_item);
  }
}
